/*
 * Holds the invoice-pulling and token/user-id use cases and owns one InvoiceState/InvoiceEffect
 * store, which getStateStore returns unchanged on each call.
 */
package com.miverix.dashboard.invoices;

import statestore.StateOwner;
import statestore.StateStore;

import app.invoices.ui.InvoiceEffect;
import app.invoices.ui.InvoiceState;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.PullInvoiceUseCase;

import app.ui.RegistrationViewModel;

import internal.StoreFactory;

public final class InvoiceViewModel extends RegistrationViewModel implements StateOwner<InvoiceState, InvoiceEffect> {


    public final PullInvoiceUseCase invoiceUseCase;

    public final GetTokenAndUserIdUseCase userIdUseCase;

    public final StateStore<InvoiceState, InvoiceEffect> state;

    public InvoiceViewModel(
            PullInvoiceUseCase invoiceUseCase,
            GetTokenAndUserIdUseCase userIdUseCase
    ) {
        this.invoiceUseCase = invoiceUseCase;
        this.userIdUseCase = userIdUseCase;
        // Assigned after both use cases, so the owner handed to StoreFactory is complete. The
        // initial InvoiceState gets null and false as its first two arguments.
        state = StoreFactory.createStore(InvoiceViewModel.this, new InvoiceState(null, false, 3), null, null, 6);
    }

    @Override
    public StateStore<InvoiceState, InvoiceEffect> getStateStore() {
        return state;
    }
}
