package com.miverix.dashboard.home.paypally;

import flowutil.SyncUtils;

import app.loans.current.ValueHolder;

import app.payment.PaySolbenexState;

import app.ui.RegistrationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import kotlinx.coroutines.flow.StateFlow;

import bankusecase.SearchSolbenexUseCase;
import bankusecase.TransferToWalletUseCase;

public final class PaySolbenexViewModel extends RegistrationViewModel {


    /**
     * Starts from a PaySolbenexState built with nulls and wrapped in a ValueHolder. Updates are
     * written to this mutable flow.
     */
    public final MutableStateFlow<ValueHolder<PaySolbenexState>> solbenexStateFlow = MutableStateFlowFactory.create(new ValueHolder<>(new PaySolbenexState(null, null, null, null, null, 31)));

    /**
     * Collectors read this StateFlow, which is backed by solbenexStateFlow.
     */
    public final StateFlow<ValueHolder<PaySolbenexState>> solbenexState = SyncUtils.asStateFlow(solbenexStateFlow);


    public PaySolbenexViewModel(
            SearchSolbenexUseCase searchSolbenexUseCase,
            TransferToWalletUseCase transferToWalletUseCase
    ) {


    }
}
