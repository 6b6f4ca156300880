/*
 * Base for PayBackSheetFragment that adds Hilt member injection to a BaseBottomSheet. d() builds
 * the FragmentComponentManager lazily under componentLock. Both onAttach overloads wrap the host
 * context and then inject once through SheetInjector. getContext and onGetLayoutInflater expose
 * only the wrapped context, so inflation and lookups go through the sheet's component.
 */
package app.payback.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseBottomSheet;

public abstract class HiltSheetBase<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {
    /**
     * Volatile so the unlocked check in d() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager hiltComponent;
    public ContextWrapper fragmentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltSheetBase() {}

    public final void initContext() {
        // Built once and then kept; onAttach(Activity) checks that a later attach uses the same
        // activity.
        if (fragmentContext == null) {
            Context parent = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(parent, this);
        }
    }

    // Member injection runs only once per instance.
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so an injection that threw is not retried on the
            // next attach.
            injected = true;
            // The generated component must implement SheetInjector, and the instance must be a
            // PayBackSheetFragment, or these casts fail.
            SheetInjector injector = (SheetInjector) d();
            injector.injectPayBackSheetFragment((PayBackSheetFragment) this);
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops a racing thread from building a second manager.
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
        // Null only when there is neither a host nor an earlier wrapper; otherwise the wrapper is
        // built on demand and returned.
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
        // The context is wrapped before injection; injected keeps the second overload from
        // injecting again.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets inflated views resolve against this sheet's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or when the wrapper belongs to the
        // activity now attaching.
        l6.e0_2.b(
                fragmentContext == null
                        || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
