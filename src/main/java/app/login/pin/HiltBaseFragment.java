/*
 * Base fragment that creates a Hilt fragment component on first use and performs member injection
 * when the fragment attaches. getContext and onGetLayoutInflater both return contexts wrapped
 * around this fragment. The wrapper is cached on the instance, and the injected flag keeps
 * injection to a single run. Subclasses supply useViews, which observeViewModel forwards to.
 */
package app.login.pin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.miverix.login.pin.PinVerifyFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile is required because generatedComponent reads this field outside the lock, and
     * without it another thread could see an incompletely built manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once a manager exists, and the
        // second check keeps two racing threads from each building one.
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
        // This returns null only before the first attach. After a detach the cached wrapper is
        // still returned, even though the host context is gone.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, and on reattaching
        // to the same activity. It throws if the cached wrapper belongs to a different activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment rather than the
        // bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once from the host context, and later attaches reuse it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Runs member injection only once per fragment instance
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a later attach skips injection. The casts throw
            // unless the component implements PinVerifyInjector and this is a PinVerifyFragment.
            injected = true;
            ((PinVerifyInjector) generatedComponent()).inject((PinVerifyFragment) this);
        }
    }

    /**
     * The screen wires its views here, once its view is created.
     */
    public abstract void useViews();

    @Override
    public void observeViewModel() {
        // Routes the base class's observe hook into useViews.
        useViews();
    }
}
