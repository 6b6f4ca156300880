/*
 * Adds nothing to RegistrationViewModel; LoanFragment creates it lazily as its view model.
 */
package com.miverix.dashboard.loans;

import app.ui.RegistrationViewModel;

public final class LoanViewModel extends RegistrationViewModel {
}
