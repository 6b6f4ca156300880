package com.miverix.dashboard.changes.password;

import app.auth.usecase.DeleteAccountUseCase;
import app.changepassword.sheet.ChangePassState;
import app.ui.RegistrationViewModel;
import app.ui.event.Event;

import flows.FlowKt;

import support.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChangePassViewModel extends RegistrationViewModel {
   public final MutableStateFlow<Event<ChangePassState>> mutableState;
   public final StateFlow<Event<ChangePassState>> state;
   public final DeleteAccountUseCase changePasswordUseCase;

   public ChangePassViewModel(DeleteAccountUseCase changePasswordUseCase) {
      super();
      Intrinsics.k(changePasswordUseCase, "changePasswordUseCase");
      this.changePasswordUseCase = changePasswordUseCase;
      this.mutableState = StateFlowKt.MutableStateFlow(new Event<>(new ChangePassState(null, null, null, null, 15)));
      // The mutable flow stays inside this class. state is a read-only view of that same flow, so
      // outside code can observe it but never emit.
      this.state = FlowKt.asStateFlow(this.mutableState);
   }
}
