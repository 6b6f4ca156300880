/*
 * Holds four use cases and one state store for the work-email step, and hands that store out
 * through getState so the class satisfies StateOwner for WorkEmailState and WorkEmailEffect. The
 * constructor checks each argument for null, naming the parameter when one fails, and then assigns
 * the fields. The store is built last from a fresh WorkEmailState, so the owner passed to it
 * already has every field set. getState returns that same store instance on every call.
 */
package com.miverix.dashboard.work_email_activation;

import app.loan3.GetTokenAndUserIdUseCase;
import app.ui.RegistrationViewModel;
import app.auth.usecase.CheckSessionUseCase;
import app.auth.usecase.ProfileUseCase;
import app.auth.usecase.RefreshUseCase;
import app.workemail.WorkEmailEffect;
import app.workemail.WorkEmailState;

import store.StateOwner;
import store.StateStore;

import collections.StoreKt;

import kotlin.jvm.internal.Intrinsics;

public final class WorkEmailViewModel extends RegistrationViewModel implements StateOwner<WorkEmailState, WorkEmailEffect> {

    public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
    /**
     * Typed as RefreshUseCase; the constructor fills it from its getWorkEmailCode argument.
     */
    public final RefreshUseCase getWorkEmailCodeUseCase;
    public final StateStore<WorkEmailState, WorkEmailEffect> state;
    public final ProfileUseCase resendWorkEmailUseCase;
    public final CheckSessionUseCase verifyWorkEmailCodeUseCase;

    public WorkEmailViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, RefreshUseCase getWorkEmailCode, CheckSessionUseCase verifyWorkEmailCode, ProfileUseCase resendWorkEmail) {
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(getWorkEmailCode, "getWorkEmailCode");
        Intrinsics.checkNotNullParameter(verifyWorkEmailCode, "verifyWorkEmailCode");
        Intrinsics.checkNotNullParameter(resendWorkEmail, "resendWorkEmail");
        this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.getWorkEmailCodeUseCase = getWorkEmailCode;
        this.verifyWorkEmailCodeUseCase = verifyWorkEmailCode;
        this.resendWorkEmailUseCase = resendWorkEmail;
        this.state = StoreKt.createStore$default(this, new WorkEmailState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<WorkEmailState, WorkEmailEffect> getState() {
        return this.state;
    }
}
