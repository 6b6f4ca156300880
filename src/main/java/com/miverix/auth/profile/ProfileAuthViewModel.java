/*
 * Keeps the profile form's accepted fields as strings and publishes the form's validation result
 * through LiveData.
 */
package com.miverix.auth.profile;

import androidx.lifecycle.MutableLiveData;

import app.profile.FormState;
import app.ui.RegistrationViewModel;

/**
 * Holds the personal details the profile form accepted, until they go on to the email screen, and
 * the form's validation result.
 */
public final class ProfileAuthViewModel extends RegistrationViewModel {
    public final MutableLiveData<FormState> validationState = new MutableLiveData<>();
    /**
     * The fields start empty, not null, so reading one before the form is accepted gives an empty
     * string.
     */
    public String firstName = "";
    public String lastName = "";
    public String dob = "";
    public String gender = "";
    public String address = "";
}
