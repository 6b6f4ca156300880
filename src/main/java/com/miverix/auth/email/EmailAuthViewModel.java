/*
 * Holds the state behind EmailAuthFragment: four use cases, the LiveData the fragment observes for
 * results, and the entered email, password and confirm-password text. The constructor checks each
 * argument and stores the last four.
 */
package com.miverix.auth.email;

import androidx.lifecycle.MutableLiveData;

import d6.e_2;

import emailauth.EmailAuthState;

import app.ui.RegistrationViewModel;

import app.auth.usecase.RegisterUseCase;
import app.auth.usecase.ResendCodeUseCase;
import app.auth.usecase.SendLoginCodeUseCase;
import app.auth.usecase.SessionUseCase;
import app.auth.usecase.ValidateEmailUseCase;

public final class EmailAuthViewModel extends RegistrationViewModel {
   public final ValidateEmailUseCase registerUseCase;
   public final ResendCodeUseCase saveTokenUseCase;
   public final SendLoginCodeUseCase savePasswordUseCase;
   public final RegisterUseCase saveUserUseCase;
   /**
    * Created with no value, so an observer receives nothing until an EmailAuthState is set on it.
    */
   public final MutableLiveData<EmailAuthState> resultLiveData;
   public String email;
   public String password;
   public String confirmPassword;

   public EmailAuthViewModel(SessionUseCase checkEmailUseCase, ValidateEmailUseCase registerUseCase, ResendCodeUseCase saveTokenUseCase, SendLoginCodeUseCase savePasswordUseCase, RegisterUseCase saveUserUseCase) {
      super();
      e_2.k(checkEmailUseCase, "checkEmailUseCase");
      e_2.k(registerUseCase, "registerUseCase");
      e_2.k(saveTokenUseCase, "saveTokenUseCase");
      e_2.k(savePasswordUseCase, "savePasswordUseCase");
      e_2.k(saveUserUseCase, "saveUserUseCase");
      this.registerUseCase = registerUseCase;
      this.saveTokenUseCase = saveTokenUseCase;
      this.savePasswordUseCase = savePasswordUseCase;
      this.saveUserUseCase = saveUserUseCase;
      this.resultLiveData = new MutableLiveData<>();
      // The three input strings start empty rather than null, so code reading them before any
      // assignment can call String methods without a null check.
      this.email = "";
      this.password = "";
      this.confirmPassword = "";
   }
}
