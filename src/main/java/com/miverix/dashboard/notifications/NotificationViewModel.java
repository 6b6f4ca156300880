/*
 * Loads notifications as soon as the view model is built: it stores the local-notifications and
 * notifier use cases, seeds a StateFlow of Event-wrapped NotificationState, sets a state carrying
 * Boolean.TRUE, then launches two coroutines in viewModelScope, one loading and one refreshing.
 * Both run concurrently and are cancelled with the scope when the view model is cleared.
 */
package com.miverix.dashboard.notifications;

import androidx.lifecycle.ViewModelKt;

import app.ui.event.Event;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.base.LoadNotificationsCoroutine;
import app.ui.base.NotificationState;
import app.ui.base.RefreshNotificationsCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.loan3.LoanRepoOwner;
import app.loan3.NotificationRepository;

import app.ui.RegistrationViewModel;

public final class NotificationViewModel extends RegistrationViewModel {
    public final LoanRepoOwner notifierUseCase;
    public final NotificationRepository localNotificationsUseCase;
    public final StateFlow<Event<NotificationState>> state;
    public final MutableStateFlow<Event<NotificationState>> mutableState;

    public NotificationViewModel(NotificationRepository getLocalNotificationsUseCase, LoanRepoOwner notifierUseCase) {
        Intrinsics.checkNotNullParameter(getLocalNotificationsUseCase, "getLocalNotificationsUseCase");
        Intrinsics.checkNotNullParameter(notifierUseCase, "notifierUseCase");
        this.localNotificationsUseCase = getLocalNotificationsUseCase;
        this.notifierUseCase = notifierUseCase;
        this.mutableState = StateFlowKt.MutableStateFlow(new Event<>(new NotificationState(null, null, 3)));
        this.state = FlowKt.asStateFlow(this.mutableState);
        // Set before either launch, so the TRUE state is already current when the coroutines start
        // and can replace it.
        this.mutableState.setValue(new Event<>(new NotificationState(Boolean.TRUE, null, 2)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadNotificationsCoroutine(this).invoke(continuation));
        // Started independently with DEFAULT; neither coroutine waits for the other, so their
        // updates can reach the state in either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshNotificationsCoroutine(this).invoke(continuation));
    }

}
