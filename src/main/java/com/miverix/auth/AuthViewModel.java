package com.miverix.auth;

import app.ui.RegistrationViewModel;

/**
 * The sign-up or log-in choice after the intro; it needs nothing beyond the shared navigation and
 * message streams.
 */
public final class AuthViewModel extends RegistrationViewModel {
}
