/*
 * Base fragment that wires Hilt injection into a view-binding fragment. On attach it wraps the
 * host context once, then injects the fragment once through a lazily built
 * FragmentComponentManager whose component is cast to ProfileInjector. getContext and the layout
 * inflater hand out the wrapped context instead of the raw one, so views and lookups made by the
 * fragment see the same wrapper. onAttach(Activity) passes e0_2.b a condition comparing the new
 * activity with the one behind any existing wrapper.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.auth.profile.ProfileAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import l6.e0_2;

import app.ui.BaseFragment;

/**
 * A Fragment that has Hilt injection included and ViewModels accessible.
 *
 * <p>{@code B} - Generated ViewBinding class.
 */
public abstract class HiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B>
        implements cc.b_2 {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the first creation of componentManager; the volatile field plus the second null check
     * inside the lock mean concurrent callers build only one manager.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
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
        if (super.getContext() == null && contextWrapper == null) {
            // Before attach, with no base context and no wrapper yet, there is nothing to wrap, so
            // callers get null as they would from a plain fragment.
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on a first attach, when no wrapper exists yet, or when the activity
        // behind the existing wrapper is the one now attaching.
        e0_2.b(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rewrapping the inflater ties views inflated by this fragment to a context built for it.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Creates the wrapper once from the base context and reuses it on every later call.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a second attach skips injection even if the
            // first call threw. The cast requires the concrete fragment to be a
            // ProfileAuthFragment.
            injected = true;
            ((ProfileInjector) d()).inject((ProfileAuthFragment) this);
        }
    }
}
