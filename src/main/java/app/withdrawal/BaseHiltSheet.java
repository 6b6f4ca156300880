/*
 * Gives bottom sheets Hilt injection. The sheet's context and its layout inflater are both
 * replaced by Hilt context wrappers, and a component manager is built lazily under a lock. The
 * first onAttach injects the sheet through SheetInjector. Both onAttach overloads run the same two
 * steps, and the injected flag turns the second into a no-op.
 */
package app.withdrawal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBottomSheet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt-enabled base for bottom sheets: wraps the context with Hilt's
 * ViewComponentManager and injects the sheet once it is attached.
 */
public abstract class BaseHiltSheet<B extends ViewBinding> extends BaseBottomSheet<B>
        implements GeneratedComponentManager {

    /**
     * Volatile so that threads reading it outside the lock in generatedComponent see a manager
     * that was fully built inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    // Context wrapper (hilt)
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call, so any later onAttach on the same instance skips injection.
     */
    public boolean injected = false;

    // lazy init of context wrapper (Hilt)
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than the overridden getContext(), which would call
            // back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((SheetInjector) generatedComponent()).injectSheet((WithdrawalConfirmationSheet) BaseHiltSheet.this);
        }
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before attach, when there is neither a host context nor a wrapper.
        // Once the wrapper is built it keeps being returned, even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The sheet's view model lazy passes no factory, so the factory returned here is the one
        // its view model is built with.
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // lifecycle hooks: call base + inject
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater as well, so views inflated through it carry a Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // legacy attach for older API levels
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: an existing wrapper must belong to the
        // activity passed in.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectOnce();
    }

}
