/*
 * Adds Hilt injection to a view-binding fragment. It builds one component manager lazily under
 * double-checked locking, wraps the host context and the layout inflater so lookups go through the
 * fragment's component, and injects on attach. Both attach callbacks run the same wrap-then-inject
 * steps. The null check on the wrapper and the injected flag stop repeated calls from redoing that
 * work.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.dashboard.shop.ShopFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import l6.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper fragmentContextWrapper;

    public boolean injected = false;

    @java.lang.Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built manager. The second check
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override
    public Context getContext() {
        // Returns null only while there is neither a host context nor a wrapper; otherwise it
        // makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the inflater so inflated views see this fragment's Hilt context
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            // Must call super.getContext(), because this class's getContext calls back into this
            // method.
            Context parentContext = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag limits injection to once per instance, and the cast requires this fragment
            // to be a ShopFragment.
            injected = true;
            ((ShopFragmentInjector) generatedComponent()).injectShopFragment((ShopFragment) this);
        }
    }

    @java.lang.Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final Context contextWrapper = this.fragmentContextWrapper;
        // Once a wrapper exists, the check rejects attaching to a different activity, because the
        // wrapper is tied to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
