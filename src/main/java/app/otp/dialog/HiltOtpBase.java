/*
 * Base for the OTP screen fragment that adds Hilt member injection to a BaseFragment. d() builds
 * the FragmentComponentManager lazily, and both onAttach overloads first wrap the host context and
 * then inject the fragment once through OtpInjector. getContext and onGetLayoutInflater hand out
 * only the wrapped context, so inflated views and lookups resolve against the fragment's
 * component. The concrete screen supplies its view model and observers, and observeViewModel
 * forwards to setupObservers.
 */
package app.otp.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.login.otp.OtpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;

public abstract class HiltOtpBase<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B> implements cc.b_2 {
    /**
     * Wrapped host context, built once by initContext and kept afterwards; it stays null until
     * attach or the first getContext call made with a host.
     */
    public ContextWrapper fragmentContext;
    /**
     * Volatile so the unlocked first check in d() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOtpBase() {}

    @Override
    public final Object d() {
        // Checked without the lock for the common case and again inside it, so two threads racing
        // on first use still create only one manager.
        if (hiltComponent == null) {
            synchronized (componentLock) {
                if (hiltComponent == null) {
                    hiltComponent = new FragmentComponentManager(this);
                }
            }
        }
        return hiltComponent.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host and no wrapper was ever built; otherwise the
        // wrapper is created on demand, so callers never get the bare host context.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        } else {
            initContext();
            return fragmentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs first so fragmentContext exists before injection; the injected flag
        // means that reaching both onAttach overloads injects only once.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so views inflated for this fragment resolve through
        // the fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Built only once; a later attach keeps the first wrapper, which is why onAttach(Activity)
        // compares its activity with the new one.
        if (fragmentContext == null) {
            Context parent = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(parent, this);
        }
    }

    // Member injection runs only once per instance.
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later attach skips injection even if the
            // first attempt threw.
            injected = true;
            // The generated component from d() must implement OtpInjector, and the instance must
            // be an OtpFragment, or these casts fail.
            OtpInjector injector = (OtpInjector) d();
            injector.inject((OtpFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching.
        l6.e0_2.b(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                ("onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."));
        initContext();
        inject();
    }

    /**
     * The screen's view model, as the shared observers of BaseFragment take it.
     */
    public abstract app.ui.RegistrationViewModel createViewModel();

    /**
     * The screen registers its observers and wires its views here, once its view is created.
     */
    public abstract void setupObservers();

    @Override
    public void observeViewModel() {
        setupObservers();
    }

    public final void setLoading(boolean loading) {
        // Routes loading state to BaseFragment's loading sheet.
        showLoadingSheet(loading);
    }

    public final void showError(String message) {
        // Routes error text to BaseFragment's snackbar.
        showSnackbar(message);
    }
}
