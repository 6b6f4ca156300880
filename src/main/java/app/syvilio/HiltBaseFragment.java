/*
 * Base bottom sheet that connects a fragment to Hilt: it lazily builds a FragmentComponentManager,
 * wraps the fragment's context and layout inflater with a Hilt context wrapper, and injects
 * dependencies when the fragment attaches. Both onAttach overloads create the wrapper before
 * injecting, and the injected flag keeps repeated attaches from injecting again. The component
 * manager is shared across threads through a volatile field and a lock object.
 */
package app.syvilio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.BaseBottomSheet;

public abstract class HiltBaseFragment<B extends ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    // Lazily create ContextWrapper if needed
    public final void ensureContextWrapper() {
        // Built only once, so later calls keep the first wrapper even if the base context has
        // changed.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            // The generated component is expected to implement LoanFragmentInjector, and this
            // fragment is handed over as a PrepareLoanFragment.
            LoanFragmentInjector injector = (LoanFragmentInjector) generatedComponent();
            injector.inject((PrepareLoanFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // avoid creating ContextWrapper unnecessarily
        if (super.getContext() == null && contextWrapper == null) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();   // ensure fragment context wrapper exists
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated by this fragment see the Hilt context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(base, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists but was built for a different
        // activity, as when the same fragment instance is attached again elsewhere.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        injectOnce();
    }
}
