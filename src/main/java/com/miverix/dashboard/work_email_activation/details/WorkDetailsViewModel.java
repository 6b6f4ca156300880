/*
 * Backs the work-details step with a token-and-user-id use case, a ForgotPasswordUseCase kept as
 * sendWorkDetailsUseCase, and a state store seeded with a new WorkDetailsState. Nulls are rejected
 * before any field is assigned, and the store is built only after both use cases are set. getState
 * returns that same store instance on every call, which is the store StateOwner consumers observe.
 */
package com.miverix.dashboard.work_email_activation.details;

import app.loan3.GetTokenAndUserIdUseCase;
import app.ui.RegistrationViewModel;
import app.auth.usecase.ForgotPasswordUseCase;
import app.workdetails.WorkDetailsEffect;
import app.workdetails.WorkDetailsState;

import store.StateOwner;
import store.StateStore;

import collections.StoreKt;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDetailsViewModel extends RegistrationViewModel implements StateOwner<WorkDetailsState, WorkDetailsEffect> {

    public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;

    public final ForgotPasswordUseCase sendWorkDetailsUseCase;

    public final StateStore<WorkDetailsState, WorkDetailsEffect> state;

    public WorkDetailsViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, ForgotPasswordUseCase sendWorkDetailsUseCase) {
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(sendWorkDetailsUseCase, "sendWorkDetailsUseCase");
        this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.sendWorkDetailsUseCase = sendWorkDetailsUseCase;
        this.state = StoreKt.createStore$default(this, new WorkDetailsState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<WorkDetailsState, WorkDetailsEffect> getState() {
        return this.state;
    }
}
