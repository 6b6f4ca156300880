/*
 * Gives a bottom sheet Hilt-style injection. A lazily built FragmentComponentManager supplies the
 * component, and both onAttach overloads wrap the host context and then inject the sheet once.
 * getContext reuses the wrapper made on first attach. Layout inflaters are wrapped so that views
 * inflated through them can reach the same component. Injection casts this to ConfirmLoanSheet, so
 * any other subclass fails with a ClassCastException at attach.
 */
package loan.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseBindingSheet<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {
    /**
     * Volatile so that the double-checked lock in d() never hands another thread a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce, because both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public final void initContext() {
        // Built only once; later calls keep the first wrapper even if super.getContext() has
        // changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // Set before injecting, so a call that re-enters during injection returns without
            // injecting a second time.
            this.injected = true;
            ((ConfirmSheetInjector)this.d()).inject12((ConfirmLoanSheet)this);
        }
    }

    @Override
    public final Object d() {
        // The unlocked check skips locking once the manager exists; the locked re-check stops two
        // threads that both saw null from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only while detached and before any wrapper exists; once a wrapper has been made it
        // is returned even after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this sheet reach the fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when the earlier
        // wrapper leads back to this same activity.
        l6.e0_2.b(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        this.initContext();
        this.injectOnce();
    }

}
