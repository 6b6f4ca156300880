/*
 * Gives the home fragment a Hilt component and context. On attach, either onAttach overload first
 * builds a component context wrapper around the base context. injectFragment then fetches the
 * generated component through d(), casts it to NewHomeListener and hands it this fragment as a
 * NewHomeFragment. getContext and onGetLayoutInflater expose the wrapped context so that inflated
 * views see the component. The injected flag keeps injection to one call per instance.
 */
package dashboard.home.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;

/**
 * Hilt base of NewHomeFragment: wraps its context and injects it once it is attached.
 */
public abstract class BindingHiltFragment<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B> implements cc.b_2  {
    // Wrapper returned by getContext(); created once a base context exists.
    public ContextWrapper componentContext;
    // Lazily created manager of the fragment's component.
    public volatile FragmentComponentManager componentManager;
    // Ensures that injectFragment() injects only once.
    public boolean injected = false;
    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();

  
    /**
     * Only the first call that finds a null field builds the wrapper, and later attaches keep it,
     * which is why onAttach(Activity) checks it against the new activity.
     */
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Any subclass that is not a NewHomeFragment fails here with a ClassCastException on its first
     * attach.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((NewHomeListener) d()).onHomeCreated((NewHomeFragment) this);
        }
    }


    @Override
    public Context getContext() {
        // Returns null only before any attach; once a base context exists, the wrapper is returned
        // instead of the raw context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ac.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the same activity.
        ContextWrapper componentContext = this.componentContext;
        // Runs before initContextWrapper, so it compares against a wrapper left from an earlier
        // attach rather than one made now.
        l6.e0_2.b(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        injectFragment();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
