/*
 * A RegistrationViewModel that keeps the VerifyTokenUseCase given at construction; a null use case
 * throws immediately.
 */
package com.miverix.auth.pin;

import app.auth.usecase.VerifyTokenUseCase;
import app.ui.RegistrationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PinViewModel extends RegistrationViewModel {
    public final VerifyTokenUseCase createPinUseCase;

    public PinViewModel(VerifyTokenUseCase createPinUseCase) {
        Intrinsics.checkNotNullParameter(createPinUseCase, "createPinUseCase");
        this.createPinUseCase = createPinUseCase;
    }
}
