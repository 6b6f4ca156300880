/*
 * Holds the inflated root and its two buttons in final fields that the constructor sets once.
 * getRoot returns that stored root without any view lookup.
 */
package app.auth;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_auth: the sign-up and log-in buttons.
 */
public final class AuthBinding implements ViewBinding {
   public final View root;
   public final MaterialButton btnSignUp;
   public final MaterialButton btnLogin;

   public AuthBinding(View root, MaterialButton btnSignUp, MaterialButton btnLogin) {
      this.root = root;
      this.btnSignUp = btnSignUp;
      this.btnLogin = btnLogin;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
