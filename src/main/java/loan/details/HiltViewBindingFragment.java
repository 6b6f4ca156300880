/*
 * Supplies Hilt wiring for a view-binding bottom sheet: it wraps the host context in a
 * component-aware wrapper, builds the fragment component on first request, and injects the
 * concrete sheet once. Both attach callbacks run the same sequence: call super, create the
 * wrapper, then inject. getContext and onGetLayoutInflater hand out the wrapped context, so views
 * and lookups see the component. The component manager is shared behind a lock, and the injected
 * flag makes the second attach callback a no-op.
 */
package loan.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseBottomSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for a {@link BaseBottomSheet} that wraps its context for Hilt and injects
 * {@link LoanDetailsSheet} when it is attached.
 */

public abstract class HiltViewBindingFragment<B extends ViewBinding>
        extends BaseBottomSheet<B> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily from the host context on attach, then reused; it stays non-null even after
     * the host context goes away.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag stops the member injection from running
     * twice.
     */
    public boolean injected = false;


    /**
     * Builds the wrapper only once, so repeated attach calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((LoanDetailsSheetInjector) generatedComponent()).injectLoanDetailsSheet(((LoanDetailsSheet) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the check inside
        // the lock stops two threads from each building a manager.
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
        // Before the first attach, both are null and this returns null, as a plain fragment would;
        // after that, the wrapper is returned even if the host context is gone.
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
        // Super runs first so that super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to a different activity, which happens when the
        // same instance is attached to a second activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
