/*
 * Base fragment that wires Hilt into a view-binding fragment. On attach it first wraps the
 * context, then injects once; the Hilt component comes from a FragmentComponentManager created
 * lazily and shared by all later calls. Injection casts the component to SplashFragmentInjector
 * and this to SplashFragment, so a subclass must be a SplashFragment or the cast throws.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import com.miverix.splash.SplashFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import l6.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;

    /**
     * volatile so a thread that sees a non-null manager also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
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
        // Before attach, with no base context and no wrapper, null is returned; otherwise the Hilt
        // wrapper, not the base context, is handed out.
        if (super.getContext() == null && contextWrapper == null) {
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
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is tied to the first activity, so a later attach to a different activity
        // fails this check.
        Preconditions.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContext() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment only once, on the first attach.
    public void injectFragment() {
        // The flag is set before injecting, so a second attach skips injection, and a throw during
        // injection is not retried.
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) this.generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }
}
