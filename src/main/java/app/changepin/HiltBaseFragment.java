/*
 * Adds Hilt dependency injection to a bottom sheet. It lazily creates a single
 * FragmentComponentManager and wraps the fragment's context and layout inflater with it. On the
 * first attach it injects the fragment through FragmentInjector. It also supplies its own default
 * view model factory.
 */
package app.changepin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.BaseBottomSheet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import l6.e0_2;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<B extends ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock;

    /**
     * Guards injection so that the two onAttach overloads inject only once.
     */
    public boolean injected;

    public ContextWrapper contextWrapper;


    public HiltBaseFragment() {
        lock = new Object();
        injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once and reused; getContext returns this wrapper instead of the raw host
            // context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Inject the Fragment once
     */
    public void injectOnce(){
        if (!injected) {
            // The flag is set before the call. The instance must be a ChangePinFragment for the
            // cast below to succeed.
            injected  = true;
            ((FragmentInjector) generatedComponent()).injectChangePinFragment((ChangePinFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock. The unsynchronized read skips locking once the manager
        // exists, and the second check inside stops two threads from each creating one.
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
        // Before attachment there is neither a host context nor a wrapper, so null is returned, as
        // Fragment.getContext would.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) itself calls onAttach(Activity) when the host has
        // an activity, so wrapping and injection may already be done. Both steps below are guarded
        // and then do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater is wrapped with the component context, so views inflated through it see
        // that context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching.
        e0_2.b(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();


    }

}
