/*
 * Base bottom sheet that wires Hilt injection into its subclasses. On attach it wraps the host
 * context with FragmentComponentManager, then injects once through a lazily built component. That
 * component is cast to FragmentInjector and given this fragment cast to NotificationSheet, so the
 * concrete subclass must be a NotificationSheet. getContext and the layout inflater then hand out
 * the wrapped context.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.BaseBottomSheet;

import l6.e0_2;

public abstract class HiltBaseFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {
    /**
     * Built once in d() under componentLock; volatile so the unlocked null check sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag limits injection to one run per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) d()).injectFragment((NotificationSheet) this);
        }
    }

    @Override
    public final Object d() {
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
        // Before attach there is neither a base context nor a wrapper, so null is returned rather
        // than wrapping null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment's Hilt-wrapped context instead of the plain one.
        return LayoutInflater
            .from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the existing wrapper belongs to this same activity.
        e0_2.b(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        createContextWrapper();
        inject();
    }
}
