/*
 * Gives the phone screen a Hilt component and a context wrapper, both built on first use, and
 * injects the fragment on attach. Both onAttach overloads create the wrapper and call
 * injectIfNeeded, whose flag limits injection to once per instance. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and lookups made through them reach
 * the fragment's component. The subclass must be PhoneAuthFragment, because injection casts to it.
 */
package phoneauth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.miverix.auth.phone.PhoneAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseFragment;

/**
 * Hilt base of the sign-up phone screen, like the other screens' bases: the component
 * injects the fragment once on attach and supplies its view models.
 */
public abstract class AuthBaseFragment extends BaseFragment<ViewBinding> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that, together with the check-lock-check in generatedComponent, only one manager
    * is created and no thread sees a partly built one.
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
      // Before attach, with no wrapper yet, this returns null instead of wrapping a null context.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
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
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A second attach to a different activity fails this check with an IllegalStateException; a
      // first attach, or one to the same activity, passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive the Hilt-wrapped context rather than the plain one.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
   }

   public void injectIfNeeded() {
      // The flag is set before injecting, so an attach that runs both overloads still injects only
      // once.
      if (!this.injected) {
         this.injected = true;
         ((PhoneAuthInjector)this.generatedComponent()).injectPhoneAuthFragment((PhoneAuthFragment)this);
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
