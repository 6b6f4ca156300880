/*
 * Holds the upload screen's state as a StateFlow of Event-wrapped UploadState; the constructor
 * null-checks its use case, seeds a MutableStateFlow with a fresh UploadState and exposes it
 * read-only.
 */
package com.miverix.dashboard.recognition;

import app.auth.usecase.ChangePasswordUseCase;

import app.ui.event.Event;

import app.idverify.UploadState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.RegistrationViewModel;

public final class UploadViewModel extends RegistrationViewModel {
    public final StateFlow<Event<UploadState>> state;
    public final MutableStateFlow<Event<UploadState>> mutableState;

    public UploadViewModel(ChangePasswordUseCase uploadIDUseCase) {
        Intrinsics.checkNotNullParameter(uploadIDUseCase, "uploadIDUseCase");
        mutableState = StateFlowKt.MutableStateFlow(new Event<>(new UploadState(null, null, null, 7)));
        // Only mutableState can change it; collectors get the current value, then each new one.
        state = FlowKt.asStateFlow(mutableState);
    }
}
