/*
 * Adds nothing to RegistrationViewModel; RequestsFragment uses it as its view model.
 */
package com.miverix.dashboard.requests;

import app.ui.RegistrationViewModel;

public final class FragmentRequestsViewModel extends RegistrationViewModel {
}
