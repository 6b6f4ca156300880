/*
 * Base bottom sheet that connects Hilt injection to a fragment. On attach it wraps the host
 * context in a Hilt fragment context wrapper and injects the fragment once through the generated
 * component. d() creates the component manager lazily under double-checked locking. getContext and
 * the layout inflater both hand out the wrapped context. injectOnce casts this fragment to
 * PinSheetFragment, which is the type PinSheetInjector accepts.
 */
package app.pin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseBottomSheet;

import l6.e0_2;

public abstract class HiltBaseFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {
    /**
     * Marked volatile so the unlocked null check in d() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The check is repeated under the lock so that two threads cannot each create a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The flag is set before inject runs. Both onAttach overloads call this method, so injection
     * happens only once per fragment.
     */
    public void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PinSheetInjector) d()).inject((PinSheetFragment) this);
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper yet, this returns null like a detached fragment. Once the
        // wrapper exists it is returned even if super.getContext() is null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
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
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a Hilt wrapper so that views inflated by this fragment get
        // the fragment's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the activity now being attached.
        // Otherwise e0_2.b receives false together with the retained-fragment message.
        e0_2.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
