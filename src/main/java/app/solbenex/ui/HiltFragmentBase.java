/*
 * Ties a bottom sheet into Hilt injection. On either onAttach it wraps the host Context once, then
 * injects the sheet once through the generated component, which it casts to FragmentInjector. The
 * component manager is created lazily under a lock and shared by later calls. getContext and the
 * layout inflater both hand out Hilt's wrapping context in place of the raw one, so views and
 * lookups made through them go through that wrapper.
 */
package app.solbenex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBottomSheet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Guards inject(), so a second onAttach call does not inject the fields again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns at
            // once.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((AddSolbenexSheet) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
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
        // Before any attach, both values are null, so null is returned instead of wrapping a
        // missing context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        // A wrapper built once is kept and returned on every later call.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is rebuilt over a Hilt wrapper of the parent inflater, so views inflated
        // through it can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The condition holds on the first attach because the wrapper is still null. After that it
        // holds only if the activity found from the existing wrapper is the one now passed in.
        l6.e0_2.b(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
