/*
 * Base fragment that wires Hilt injection into a view-binding fragment. When the fragment
 * attaches, it wraps the host context, checks that a fragment attached before has not moved to a
 * different activity, and injects itself once through a lazily built component manager cast to
 * DashboardEntryPoint. getContext and the layout inflater both return the wrapped context, so that
 * views and lookups see the fragment's component.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.miverix.dashboard.DashboardFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.BaseFragment;

public abstract class HiltBindingFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so that other
     * threads see a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public ContextWrapper contextWrapper;
    /**
     * Guards injectFragment, so the two onAttach overloads or repeated attaches inject only once.
     */
    public boolean injected;
    public final Object lock = new Object();

    public HiltBindingFragment() {
        this.injected = false;
    }

    public final void injectContextWrapper() {
        // The wrapper is built only once; later calls, including re-attaches, reuse the first one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    // Component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and no wrapper was ever made; in every
        // other case the wrapped context replaces the raw one.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before inject runs, so a re-entrant call cannot inject twice; the
            // cast throws for any subclass other than DashboardFragment.
            this.injected = true;
            ((DashboardEntryPoint) generatedComponent()).inject((DashboardFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that inflated views resolve dependencies through this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
