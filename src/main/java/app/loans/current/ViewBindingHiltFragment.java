/*
 * A base fragment that links a view-binding fragment to a Hilt component. It builds a
 * FragmentComponentManager lazily on first use, wraps the host context once with a Hilt context
 * wrapper, and injects itself once when attached. Both onAttach overloads run ensureContextWrapper
 * then inject, and the injected flag turns any repeat into a no-op. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and callers see the Hilt-aware
 * context.
 */
package app.loans.current;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewBindingHiltFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * volatile so that a thread which reads a non-null manager outside the lock also sees it fully
     * constructed, which the double-checked locking in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor that serializes creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Created once from the host context and then reused; it stays set even after the host context
     * becomes null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so the component handler runs at most once per fragment instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path after the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so two threads racing past the first check cannot each
                // build a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach, when neither a host context nor a wrapper
        // exists. Once a wrapper exists it keeps being returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject runs, so it already exists when injection takes
        // place.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater from a wrapped context so that views inflated by this fragment get
        // the Hilt context instead of the plain one.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once. If super.getContext() is null at that moment, that null is
        // what gets passed to createContextWrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before handle is called, so even if handle throws, later calls will
            // not retry injection.
            injected = true;
            ((LoanSelectionHandler) generatedComponent()).handle((CurrentLoanFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context wrapper created earlier must wrap this same activity.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        // This pairs with the check above: a wrapper that already exists is reused only when it
        // wraps this same activity.
        ensureContextWrapper();
        inject();
    }
}
