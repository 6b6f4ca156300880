/*
 * Gives a view-binding fragment its Hilt hookup: a lazily built FragmentComponentManager supplies
 * the component, a ContextWrapper made from it replaces the fragment's context and layout
 * inflater, and onAttach runs a one-time injection through FragmentInjector. Call order matters:
 * onAttach builds the wrapper with injectIfNeeded and then injects, so getContext and inflation
 * see the wrapped context afterwards.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.BaseFragment;

import com.miverix.dashboard.requests.RequestsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * Built once from the host context on first need and kept afterwards; getContext hands out
     * this wrapper instead of the raw context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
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
        // Before attach both are null, so null is returned; after detach the super context is null
        // but the existing wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call builds the wrapper; later calls keep it even if the host context
     * changed, which the check in onAttach(Activity) rejects.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Set on the first inject call so that a repeated onAttach does not run member injection
     * twice.
     */
    public boolean injected = false;
    public void inject() {
        if (injected) return;
        injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment(
                (RequestsFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the ContextWrapper is the correct one here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a separate wrapper around the inflater on every call, so views inflated for this
        // fragment get a component-bound context rather than the plain host one.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
