/*
 * Coroutine body launched by OtpViewModel.verifyCode, holding the phone, user id and activity
 * captured at launch. Both entry points store the phone and user id on the viewmodel before
 * calling verifyPhone, so the later onSignInSuccess navigation sends the same values. create makes
 * a fresh copy with the same captured values for a new continuation.
 */
package com.miverix.login.otp;

import android.app.Activity;

import org.orbitmvi.orbit.syntax.Syntax;

import kotlin.Unit;

import app.changepassword.sheet.MiscUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miverix.login.otp.OtpViewModel$verifyCode$1", f = "OtpViewModel.kt", l = {}, m = "invokeSuspend")
public final class VerifyCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final OtpViewModel viewModel;
  public final String capturedPhone;
  public final String capturedUserId;
  public final Activity capturedActivity;

  @Override
  public Object invoke(Object scope, Object continuation) {
    Syntax store = (Syntax) scope;
    OtpViewModel model;
    String phone;
    String userId;
    Activity activity;

    // The new instance is discarded; the body runs directly here.
    new VerifyCodeCoroutine(model = this.viewModel, phone = this.capturedPhone, userId = this.capturedUserId, activity = this.capturedActivity, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    MiscUtilsKt.throwIfFailure(unit);

    // The stored phone and user id are what onSignInSuccess later puts into the navigation bundle.
    model.phone = phone;
    model.userId = userId;
    model.verifyPhone(phone, activity, userId);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    MiscUtilsKt.throwIfFailure(result);
    OtpViewModel model = this.viewModel;
    // Each chained assignment stores a captured value on the viewmodel and keeps it in a local for
    // the verifyPhone call.
    String phone = model.phone = this.capturedPhone;
    String userId = model.userId = this.capturedUserId;
    model.verifyPhone(phone, this.capturedActivity, userId);
    return Unit.INSTANCE;
  }

  // super(2, ...) gives the lambda an arity of two, matching the (scope, continuation) arguments
  // of invoke.
  public VerifyCodeCoroutine(OtpViewModel model, String phone, String userId, Activity activity, Continuation continuation) {
    super(2, continuation);
    this.viewModel = model;
    this.capturedPhone = phone;
    this.capturedUserId = userId;
    this.capturedActivity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return (Continuation) new VerifyCodeCoroutine(this.viewModel, this.capturedPhone, this.capturedUserId, this.capturedActivity, continuation);
  }
}
