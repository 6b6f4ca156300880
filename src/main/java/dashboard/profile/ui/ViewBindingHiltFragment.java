/*
 * Builds its Hilt component manager lazily under a lock and returns a wrapped context from both
 * getContext and onGetLayoutInflater. Both onAttach overloads call initContextWrapper and then
 * injectIfNeeded, and the injected flag limits injection to a single call.
 */
package dashboard.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;
import com.miverix.dashboard.profile.ProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt base of ProfileFragment: wraps its context and injects it once attached.
 */
public abstract class ViewBindingHiltFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so that threads reading it without the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two racing threads from each creating one.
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
        // Returns null only when there is neither a host context nor an existing wrapper; a
        // wrapper that was already built is still returned after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // androidx Fragment's onAttach(Context) calls onAttach(Activity) itself when an activity
        // hosts the fragment, so the steps below may already have run there; initContextWrapper
        // and injectIfNeeded both turn a second call into a no-op.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // The default inflater is wrapped together with this fragment, and a new inflater is made
        // from that wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        // The cast to ProfileFragment means any other subclass fails here with ClassCastException
        // the first time it attaches.
        if (!injected) {
            // The flag is set before injecting, so a repeat call does nothing, including one made
            // while injection is still running.
            injected = true;
            ((ProfileInjector) generatedComponent()).injectProfile((ProfileFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
