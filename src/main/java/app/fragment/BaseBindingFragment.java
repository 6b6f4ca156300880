/*
 * Gives a bottom-sheet fragment its own Hilt component and a component-aware context, and injects
 * it once on attach. d() builds the FragmentComponentManager on first use. ensureContextWrapper
 * wraps the host context. injectFragment hands this fragment, as a PayWeeklyFragment, to the
 * PayWeeklyHandler from d(). getContext and onGetLayoutInflater hand out the wrapper instead of
 * the raw host context.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import l6.e0_2;

import app.ui.BaseBottomSheet;

public abstract class BaseBindingFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B> implements cc.b_2 {
	public volatile FragmentComponentManager fragmentComponentManager;
	public ContextWrapper contextWrapper;
	public final Object lock = new Object();
	public boolean injected = false;

	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
		}
	}

	public void injectFragment() {
		if (!this.injected) {
			this.injected = true;
			((PayWeeklyHandler) d()).handle((PayWeeklyFragment) this);
		}
	}

	@Override
	public final Object d() {
		if (this.fragmentComponentManager == null) {
			synchronized (this.lock) {
				if (this.fragmentComponentManager == null) {
					this.fragmentComponentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.fragmentComponentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before the first attach both are null, so null is returned. Once a wrapper exists, it is
		// returned even if the host context is gone.
		if (super.getContext() == null && this.contextWrapper == null) {
			return null;
		}
		ensureContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		// super.onAttach(Context) calls onAttach(Activity) when the host has an activity, and that
		// overload already wraps and injects, so the next two calls then do nothing.
		super.onAttach(context);
		ensureContextWrapper();
		injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// A wrapper from an earlier attach must belong to the same activity
		e0_2.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectFragment();
	}
}
