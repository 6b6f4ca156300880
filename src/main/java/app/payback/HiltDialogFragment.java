/*
 * Hilt injection base for a ViewBinding bottom sheet. It keeps a lazily created
 * FragmentComponentManager and a wrapped context that serves both getContext and the layout
 * inflater. Injection happens once: it casts the component to PayCardListener and calls attachTo
 * with this fragment cast to PayCardFragment. Both onAttach overloads wrap the context before
 * injecting.
 */
package app.payback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseBottomSheet;

public abstract class HiltDialogFragment<B extends ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists. The second check, under the
        // lock, keeps two threads from both creating one.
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
        // With neither a base context nor a wrapper there is nothing to wrap, so null is returned.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this inflater get a context wrapped with this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before attachTo runs, so only the first of the onAttach calls
            // injects.
            this.injected = true;
            ((PayCardListener) generatedComponent()).attachTo((PayCardFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has no wrapper yet and passes. A later attach must come from the
        // activity the wrapper was built from, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }
}
