/*
 * Gives the ID upload bottom sheet its dependency-injection hooks. A FragmentComponentManager is
 * created lazily and shared for the fragment's life. The fragment's context and layout inflater
 * are wrapped so that code reached through them can find that component. On attach, after the
 * superclass has attached and so super.getContext() is non-null, the wrapper is built and
 * injection runs once. Injection casts the component to FragmentInjector and this to
 * IdUploadFragment, so it works only for that subclass.
 */
package app.idverify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBottomSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * Subclasses supply the view binding type B through BaseBottomSheet.
 */
public abstract class HiltFragmentBaseA<B extends ViewBinding> extends BaseBottomSheet<B> implements GeneratedComponentManager {
    // Wraps the fragment's context; created on first use.
    public ContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: concurrent first callers still create only
        // one manager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);

                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so if both onAttach overloads run for one attach, the
        // second call does nothing.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((IdUploadFragment) this);


        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. Once a wrapper exists it keeps being
        // returned, even if super.getContext() later becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();


    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity. For
        // example, a retained fragment re-attached after its activity was recreated is rejected.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context, so they can reach the same
        // component as the fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }



}
