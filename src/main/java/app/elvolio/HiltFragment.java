/*
 * Base bottom sheet wired into Hilt. d() lazily builds one FragmentComponentManager and returns
 * its generated component. Both onAttach overloads wrap the host context and then inject the sheet
 * through that component. The wrapped context also backs getContext and the layout inflater, and
 * the view-model factory is routed through ac.a_2.a. componentManager, contextWrapper and injected
 * are each set once and never reset.
 */
package app.elvolio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import l6.e0_2;

import app.ui.BaseBottomSheet;

public abstract class HiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {

    /**
     * The lazily-initialized component manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The Context the Fragment is associated with.
     */
    public ContextWrapper contextWrapper;

    /**
     * Lock used to synchronize creation of the component manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock, together with the volatile field, stops
                // two threads that both saw null from each building a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach no context exists, so null is returned. Otherwise the raw context is
        // replaced by the component-aware wrapper, which is built here if it is still missing.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition fails when an existing wrapper came from a different activity than this
        // attach, as happens if the sheet is re-attached to a new host.
        e0_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    public final void initContextWrapper() {
        if(contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context,this);
        }
    }

    /**
     * The cast means only ElvoLioRequestSheet can use this; any other subclass fails here with
     * ClassCastException.
     */
    public void injectOnce(){
        if (!injected) {
            // The flag is set before the call, so the two onAttach paths, or repeated attaches,
            // inject at most once.
            injected = true;
            ((FragmentInjector) d()).injectElvoLioRequestSheet((ElvoLioRequestSheet) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
