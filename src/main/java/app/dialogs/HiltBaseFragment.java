/*
 * Gives the code-entry fragment Hilt dependency injection. The fragment lazily creates one
 * component manager, wraps its context and layout inflater in component-aware wrappers, and
 * injects itself on the first attach. Both onAttach overloads run the same sequence: build the
 * context wrapper, then inject. The injected flag limits injection to a single call, and once a
 * wrapper exists getContext hands it out instead of the raw context.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miverix.auth.code.CodeAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
    * has fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only while neither a base context nor a saved wrapper exists; once the
      // wrapper is built it keeps being returned, even if the base context becomes null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ac.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   /**
    * The cast requires this instance to be a CodeAuthFragment and the component to implement
    * CodeAuthFragmentInjector. The flag is set before inject, so a re-entrant call does not inject
    * twice.
    */
   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((CodeAuthFragmentInjector)this.generatedComponent()).inject((CodeAuthFragment)this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A wrapper left from an earlier attach must belong to the same activity; attaching to a
      // different one fails the check instead of reusing a stale context.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
