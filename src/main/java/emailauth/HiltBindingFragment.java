/*
 * Gives a view-binding fragment a Hilt fragment component. One FragmentComponentManager is created
 * on first use, the framework context is wrapped once in a component-aware ContextWrapper, and
 * members are injected once when attached. Injection casts to EmailAuthInjector and
 * EmailAuthFragment, so only EmailAuthFragment subclasses can be attached. observeViewModel hands
 * off to setupViews.
 */
package emailauth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.auth.email.EmailAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBindingFragment<B extends ViewBinding> extends BaseFragment<B>
		implements GeneratedComponentManager {

	public final Object componentLock = new Object();
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper contextWrapper;
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on componentLock; componentManager is volatile so other threads
		// see a fully built manager.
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
		// Returns null before attachment, when neither the framework context nor a wrapper exists.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}

		initContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		return ac.a_2
				.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;

		// The wrapper survives detachment, so re-attaching to a different activity fails this
		// check.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained."
		);

		initContext();
		injectMembers();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The injected flag keeps a second onAttach call from injecting twice.
		initContext();
		injectMembers();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment also get the component-aware context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void initContext() {
		if (contextWrapper == null) {
			Context superContext = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
		}
	}

	public void injectMembers() {
		if (!injected) {
			injected = true;
			((EmailAuthInjector) generatedComponent()).inject((EmailAuthFragment) this);
		}
	}

	/**
	 * The screen wires its views here, once its view is created.
	 */
	public abstract void setupViews();

	@Override
	public void observeViewModel() {
		setupViews();
	}
}
