/*
 * Phone-code viewmodel built on PhoneAuth: verifyCode launches a coroutine that records the phone
 * and user id and then calls verifyPhone, and onSignInSuccess navigates to the PIN screen with
 * those same two values.
 */
package com.miverix.login.otp;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelLauncher;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.auth.PhoneAuth;

import app.auth.usecase.ExitUseCase;

import app.changepassword.sheet.MiscUtilsKt;

public final class OtpViewModel extends PhoneAuth {
  public String phone = "";
  public String userId = "";

  public OtpViewModel(ExitUseCase resendOtpUseCase) {
    Intrinsics.checkNotNullParameter(resendOtpUseCase, "resendOtpUseCase");
  }

  @Override
  public void onSignInSuccess() {
    // The bundle keys userId and phone carry the values stored by the verify coroutine; if it
    // never ran, both are empty strings.
    Pair[] pairs = new Pair[2];
    String userId = this.userId;
    pairs[0] = new Pair<>("userId", userId);
    String phone = this.phone;
    pairs[1] = new Pair<>("phone", phone);
    navigateWithArgs(com.miverix.cashpally.R.id.action_enterOtpFragment_to_enterPinFragment, MiscUtilsKt.toBundle(MapsKt.mapOf(pairs)));
  }

  public final void verifyCode(String phone, Activity activity, String userId) {
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(userId, "userId");
    ViewModelLauncher.launch(this, false, new VerifyCodeCoroutine(this, phone, userId, activity, null), 1);
  }
}
