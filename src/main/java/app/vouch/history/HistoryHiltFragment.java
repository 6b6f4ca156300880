/*
 * Adds Hilt wiring to the vouch-history fragment on top of BaseFragment. An attach builds a
 * context wrapper around the base context. It then casts the component, which is made on first
 * use, to VouchHistoryInjector and injects the fragment as a RequestHistoryFragment, at most once
 * per instance. From then on, getContext and the layout inflater hand out wrapped contexts instead
 * of the base ones. The activity overload of onAttach refuses an attach to any activity other than
 * the first.
 */
package app.vouch.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

/** Base fragment that wires Hilt injection for {@link RequestHistoryFragment}. */
public abstract class HistoryHiltFragment<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManager {

    /**
     * Created once and reused across calls to getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Held only while componentManager is first created in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager set under the lock is seen by threads that skip it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards against injecting twice, since both onAttach overloads call inject().
     */
    public boolean injected = false;


    /**
     * Before any attach, a call made while a base context exists builds the wrapper here, so the
     * first caller may create it rather than onAttach.
     */
    @Nullable @Override public Context getContext() {

        // Returns null only before the first attach. Once the wrapper exists, it is returned even
        // if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) return null;
        // A wrapper of the original context.
        initContextWrapper();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the default factory so Hilt can supply view models.
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject() runs.
        initContextWrapper();
        // The cast inside inject throws ClassCastException for any subclass other than
        // RequestHistoryFragment, so attaching such a subclass fails here.
        inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {

        // Only the first call creates the wrapper; later calls keep it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override public final Object generatedComponent() {

        // Double-checked locking, so at most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, because another thread may have created the
                // manager while this one waited.
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {

        if (!injected) {
            // Set before injecting, so a second call does nothing.
            injected = true;
            ((VouchHistoryInjector) generatedComponent()).injectRequestHistoryFragment((RequestHistoryFragment) this);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper runs, so the check compares against the wrapper from an
        // earlier attach, not a new one.
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment is attached again to a different activity than the wrapper holds.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!" + " " +
                        "Hilt Fragments should not be retained.");
        // A wrapper of the original context for the activity.
        initContextWrapper();
        inject();
    }
}
