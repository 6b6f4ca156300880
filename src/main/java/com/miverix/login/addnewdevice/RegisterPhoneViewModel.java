/*
 * View model for the phone step that adds only an ExitUseCase, kept as resendOtpUseCase, to
 * RegistrationViewModel; a null argument fails at construction.
 */
package com.miverix.login.addnewdevice;

import app.auth.usecase.ExitUseCase;
import app.ui.RegistrationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPhoneViewModel extends RegistrationViewModel {
    public final ExitUseCase resendOtpUseCase;

    public RegisterPhoneViewModel(ExitUseCase resendOtpUseCase) {
        Intrinsics.checkNotNullParameter(resendOtpUseCase, "resendOtpUseCase");
        this.resendOtpUseCase = resendOtpUseCase;
    }
}
