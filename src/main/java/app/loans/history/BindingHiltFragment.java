/*
 * Fragment base that wires dependency injection into the fragment lifecycle. On attach it wraps
 * the host context once in a component context wrapper. It then injects at most once, by casting
 * the lazily built component to FragmentInjector and passing itself as a LoanHistoryFragment.
 * getContext returns that same wrapper, and the layout inflater is rebuilt on a wrapper too, so
 * views see the component context. componentContext and injected are shared by both onAttach
 * overloads, so their checks stop repeated calls from redoing work.
 */
package app.loans.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BindingHiltFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent never gives another thread a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The androidx Fragment.onAttach(Context) can also call onAttach(Activity), so inject may run
     * twice per attach; this flag keeps only the first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Null only before the first attach; once a wrapper exists it is returned even if the host
        // context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext because the overridden getContext calls back into this method
            // and would recurse.
            Context parent = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parent, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = ((FragmentInjector) generatedComponent());
            fragmentInjector.inject((LoanHistoryFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment re-attached to another activity would still hold the old activity's wrapper;
        // the check rejects that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initComponentContext();
        inject();
    }
}
