/*
 * Reacts to the profile form's state by updating the sign-up details screen through the fragment's
 * binding. Idle clears every field error and opens a confirmation sheet whose confirm action is an
 * EmailNavigation for the same fragment. A ValidationError carries one rule, and each rule puts
 * the text Required under exactly one field. Any other state changes nothing.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.miverix.auth.profile.ProfileAuthFragment;

import app.ext.ConfirmSheets;
import app.ext.UiExtensionsKt;
import collections.Preconditions;
import databinding.ProfileAuthBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the sign-up details screen's states: the confirmation of the details, or the field left
 * empty.
 */
public final class ProfileStateObserver implements Observer {
	/**
	 * Kept as Object and cast back to ProfileAuthFragment on every change; the constructor only
	 * ever stores a ProfileAuthFragment.
	 */
	public final Object target;

	public ProfileStateObserver(ProfileAuthFragment fragment) {
		this.target = fragment;
	}

	@Override
	public void onChanged(Object value) {
		ProfileAuthFragment fragment = (ProfileAuthFragment) target;
		// The observer is not typed, so a value that is not a FormState fails this cast with
		// ClassCastException.
		FormState state = (FormState) value;
		if (Intrinsics.areEqual(state, FormState.Idle.INSTANCE)) {
			// All seven profile fields are cleared before the confirmation sheet
			// opens; confirming runs EmailNavigation.
			UiExtensionsKt.clearErrors(Preconditions.listOf(new TextInputLayout[]{((ProfileAuthBinding) fragment.getBinding()).tilDob, ((ProfileAuthBinding) fragment.getBinding()).tilLastname,
					((ProfileAuthBinding) fragment.getBinding()).tilAddress, ((ProfileAuthBinding) fragment.getBinding()).tilState, ((ProfileAuthBinding) fragment.getBinding()).tilLga, ((ProfileAuthBinding) fragment.getBinding()).tilGender,
					((ProfileAuthBinding) fragment.getBinding()).tilFirstname}));
			ConfirmSheets.showConfirmSheet(fragment, "Confirmation", "Are you sure the details you entered are correct?",
					new EmailNavigation(fragment));
		} else if (state instanceof FormState.ValidationError) {
			// Each rule maps to one field, not to a kind of message. For example, Range marks the
			// gender field and Format marks the state field, both with the same Required text. A
			// rule not listed below sets no error.
			FormState.FieldRule type = ((FormState.ValidationError) state).type;
			// This method never clears an earlier error when a different rule arrives later.
			// Errors already shown stay until an Idle state clears all seven.
			if (Intrinsics.areEqual(type, FormState.FieldRule.Empty.INSTANCE)) {
				TextInputLayout tilDob = ((ProfileAuthBinding) fragment.getBinding()).tilDob;
				tilDob.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Required.INSTANCE)) {
				TextInputLayout tilFirstname = ((ProfileAuthBinding) fragment.getBinding()).tilFirstname;
				tilFirstname.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Range.INSTANCE)) {
				TextInputLayout tilGender = ((ProfileAuthBinding) fragment.getBinding()).tilGender;
				tilGender.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Invalid.INSTANCE)) {
				TextInputLayout tilLastname = ((ProfileAuthBinding) fragment.getBinding()).tilLastname;
				tilLastname.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Blank.INSTANCE)) {
				TextInputLayout tilAddress = ((ProfileAuthBinding) fragment.getBinding()).tilAddress;
				tilAddress.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Length.INSTANCE)) {
				TextInputLayout tilLga = ((ProfileAuthBinding) fragment.getBinding()).tilLga;
				tilLga.setError("Required");
			} else if (Intrinsics.areEqual(type, FormState.FieldRule.Format.INSTANCE)) {
				TextInputLayout tilState = ((ProfileAuthBinding) fragment.getBinding()).tilState;
				tilState.setError("Required");
			}
		}
		return;
	}
}
