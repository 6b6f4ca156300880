/*
 * Binds fragment_auth's sign-up and log-in buttons and turns their clicks into destination ids for
 * a view model scoped to this fragment.
 */
package com.miverix.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.miverix.cashpally.R;

import app.auth.AuthBinding;
import app.auth.HiltAuthFragment;
import app.ui.RegistrationViewModel;

/**
 * The screen after the intro: the way on to sign-up (the phone screen) and to log-in.
 */
public final class AuthFragment extends HiltAuthFragment<AuthBinding> {
   private AuthViewModel viewModel;

   @Override
   public AuthBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_auth, container, false);
      return new AuthBinding(view, (MaterialButton) view.findViewById(R.id.btn_sign_up), (MaterialButton) view.findViewById(R.id.btn_login));
   }

   @Override
   public RegistrationViewModel getViewModel() {
      // Made on the first call and kept; ViewModelProvider(this) scopes it to this fragment, so it
      // outlives configuration changes with the fragment.
      if (this.viewModel == null) {
         this.viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
      }
      return this.viewModel;
   }

   @Override
   public void observeViewModel() {
      AuthBinding binding = getBinding();
      // Clicks only hand a destination id to navigate; this screen does no navigation itself.
      binding.btnSignUp.setOnClickListener(v -> getViewModel().navigate(R.id.phoneFragment));
      binding.btnLogin.setOnClickListener(v -> getViewModel().navigate(R.id.login_fragment));
   }
}
