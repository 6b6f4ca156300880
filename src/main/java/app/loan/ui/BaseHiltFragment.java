/*
 * Gives a bottom-sheet fragment Hilt injection. On attach, the host context is wrapped and cached,
 * then inject asks a lazily built per-fragment component to fill the LoanActivitySheet; the
 * injected flag limits that to one call. getContext and the layout inflater hand out wrapped
 * contexts, and the Activity form of onAttach rejects a re-attach to a different activity.
 */
package app.loan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.BaseBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;
import l6.Preconditions;
import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<B extends ViewBinding> extends BaseBottomSheet<B>
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Inject the Fragment instance.
   */
  public void inject() {
    // The flag is checked and set before the cast, so a second onAttach does nothing; the cast
    // fails for any subclass that is not a LoanActivitySheet.
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject9((LoanActivitySheet) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: the volatile read skips the lock once the manager is set, and the
      // second check inside stops two threads from each building a manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while there is no host context and no cached wrapper; after a wrap, the
    // cached wrapper is returned even once the host context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on a wrapped context, so views inflated through it see the Hilt
    // context.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
