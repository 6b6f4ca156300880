/*
 * Hilt plumbing for AddressSheet: it builds the fragment's component on demand, wraps the host
 * context and layout inflater through FragmentComponentManager, and injects the sheet when it
 * first attaches. Either onAttach overload sets up the context wrapper before injectOnce, because
 * getContext hands out that wrapper. The injected flag keeps the second overload from injecting
 * again.
 */
package app.checkout.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseBottomSheet;

public abstract class AddressSheetBase<B extends ViewBinding> extends BaseBottomSheet<B>
        implements GeneratedComponentManager<Object> {
    // Lazily created component manager
    public volatile FragmentComponentManager componentManager;

    // Context wrapper instance
    public ContextWrapper contextWrapper;

    // Lock for synchronized access to componentManager
    public final Object lock = new Object();

    // Flag to ensure injection happens only once
    public boolean injected = false;

    // Initialize the context wrapper if not initialized yet
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before inject so a re-entrant call returns early; the casts assume
            // the component implements AddressSheetInjector and that this object is an
            // AddressSheet, otherwise ClassCastException.
            injected = true;
            ((AddressSheetInjector) generatedComponent()).inject((AddressSheet) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test inside it stops two threads from each creating a manager.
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
        // Returns null only while the fragment has no base context and no wrapper exists yet; once
        // a wrapper exists it is returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Get the ViewModel Provider Factory from Hilt.
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
