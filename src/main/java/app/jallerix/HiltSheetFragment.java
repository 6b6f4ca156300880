/*
 * Base bottom sheet that joins a fragment to Hilt dependency injection. On attach it wraps the
 * host context in a fragment-scoped ContextWrapper and then injects the fragment once. Injection
 * goes through the component that d() builds lazily under double-checked locking. getContext and
 * the layout inflater both hand out wrapped contexts, so views and lookups resolve through the
 * fragment component and not the bare activity.
 */
package app.jallerix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseBottomSheet;

/**
 * inject() casts this to JalleRixFragment, so any other subclass fails at injection.
 */
public abstract class HiltSheetFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBottomSheet<B>
    implements cc.b_2 {

  /**
   * volatile so that the unsynchronized first check in d() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Never reset, so repeated onAttach calls inject only on the first one.
   */
  public boolean injected = false;
  public ContextWrapper contextWrapper;


  public final void initContextWrapper() {
    // Built once; later calls keep the first wrapper even if the base context has changed.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((JalleRixInjector) d()).injectJalleRixFragment((JalleRixFragment) this);
    }
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, this reports no context instead of wrapping a null one.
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
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment re-attached to a new activity would keep a wrapper bound to the old one; this
    // check throws in that case.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

}
