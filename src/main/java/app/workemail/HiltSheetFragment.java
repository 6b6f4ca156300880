/*
 * Adds Hilt wiring to the work-email bottom sheet on top of BaseBottomSheet. An attach builds a
 * context wrapper once. It then has the component, which is made on first use, inject the sheet
 * through FragmentInjector at most once per instance, although both onAttach overloads reach it.
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the base ones. The
 * activity overload refuses an attach to any activity other than the first.
 */
package app.workemail;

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

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The cast in inject() means this base only works for WorkEmailAuthFragment; any other subclass
 * throws ClassCastException on attach.
 */
public abstract class HiltSheetFragment<VB extends ViewBinding> extends BaseBottomSheet<VB> implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked lock in generatedComponent() publish a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by initContextWrapper on the first attach, or by getContext once a base context exists.
     * The activity attach check reads it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Held only while componentManager is first created.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Created once and kept for the fragment's lifetime; later calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Taken from the fragment's base context. Calling this class's getContext here would
            // re-enter this method while the field is still null.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        // The flag makes injection run once, although both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            // For any subclass other than WorkEmailAuthFragment this throws ClassCastException
            // after injected is already set, so a later attach does not try again.
            WorkEmailAuthFragment workEmailAuthFragment = (WorkEmailAuthFragment) this;
            ((FragmentInjector) generatedComponent()).inject(workEmailAuthFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that a thread which waited does not build a
                // second manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach; once the wrapper exists, it is returned even if
        // the base context is gone.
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
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here, because the wrapper kept the first
        // context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check above reads the field before this call, so it compares against the wrapper
        // from an earlier attach.
        initContextWrapper();
        inject();
    }
}
