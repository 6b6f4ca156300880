/*
 * Wires Hilt into the invoice bottom sheet by wrapping its context and injecting the sheet once
 * when it attaches. Both onAttach overloads build the context wrapper first and then call inject,
 * which takes the component from d() and hands the sheet to InvoiceSheetListener.onSheetReady.
 * After that, getContext and onGetLayoutInflater return the wrapped context, so views and lookups
 * inside the sheet see the Hilt-aware context.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseBottomSheet;

public abstract class BottomSheetBase<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {

    public ContextWrapper contextWrapper;

    /**
     * Built lazily by d(). It is volatile so the unlocked first check in d() never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager hiltComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so the two onAttach paths inject only once between them.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Keeps the first wrapper; later attaches reuse it rather than wrapping a new context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            InvoiceSheetListener listener = ((InvoiceSheetListener) d());
            listener.onSheetReady((InvoiceSheetFragment) this);
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking: the lock ensures only one manager is ever created, even when
        // several threads reach this at once.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so null is returned instead of wrapping a null
        // context.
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
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes only when no wrapper exists yet or when the existing wrapper belongs to the
        // activity now being attached.
        l6.e0_2.b(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initContextWrapper();

        inject();
    }
}
