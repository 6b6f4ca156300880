/*
 * Holds the UpdateProfileUseCase for the phone form; the constructor checks it and stores it in
 * phoneUseCase, and nothing else happens here.
 */
package com.miverix.auth.phone;

import d6.e_2;

import app.ui.RegistrationViewModel;

import app.auth.usecase.UpdateProfileUseCase;

public final class PhoneAuthViewModel extends RegistrationViewModel {
   public final UpdateProfileUseCase phoneUseCase;

   public PhoneAuthViewModel(UpdateProfileUseCase phoneUseCase) {
      super();
      e_2.k(phoneUseCase, "phoneUseCase");
      this.phoneUseCase = phoneUseCase;
   }
}
