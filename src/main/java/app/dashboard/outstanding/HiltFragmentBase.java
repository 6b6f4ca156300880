/*
 * A base fragment that wires a HomeFragment into Hilt injection. On attach it wraps the host
 * context in a component-aware ContextWrapper. It lazily builds a single FragmentComponentManager
 * using double-checked locking, then injects once through the generated component cast to
 * FragmentInjector. getContext and the layout inflater expose wrapped contexts so that lookups go
 * through the fragment's component. The default ViewModel factory is routed through ac.a_2.a. Any
 * subclass must be a HomeFragment, because inject casts this.
 */
package app.dashboard.outstanding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

import com.miverix.dashboard.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B>
		implements cc.b_2 {
	// The cached ComponentManager
	public volatile FragmentComponentManager componentManager;
	// The lock for singleton creation
	public final Object componentLock = new Object();
	// Whether the Fragment has been injected
	public boolean injected = false;
	/**
	 * Builds the wrapper once from the base fragment context; later calls keep the first wrapper.
	 */
	private void ensureContextWrapper() {
		if(contextWrapper == null) {
			Context base = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
		}
	}
	/**
	 * Once set, this wrapper is never cleared, so getContext keeps returning it.
	 */
	public ContextWrapper contextWrapper;

	/** Returns the generated Hilt component for this fragment. */
	@Override
	public final Object d()  {
		// The volatile field plus the lock make sure only one manager is created when several
		// threads race here.
		if(componentManager == null) {
			synchronized(componentLock) {
				if(componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null only before the first attach; once the wrapper exists it is returned even
		// when the fragment's own context is null.
		if(super.getContext() == null && contextWrapper == null) {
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
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is rebuilt over a component wrapper, so views inflated through it see the
		// fragment's component context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Injects the fragment through the generated component, only on the first call.
	 */
	public void inject() {
		// The flag makes repeated attaches, such as both onAttach overloads running, inject only
		// once.
		if(!injected) {
			injected = true;
			((FragmentInjector) d()).inject((HomeFragment) this);
		}
	}

  /**
   * This is the Activity overload, which runs the same steps as the Context overload after a
   * same-activity check.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must belong to the same activity as before.
    l6.e0_2.b(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

}
