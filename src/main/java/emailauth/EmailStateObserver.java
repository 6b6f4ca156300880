/*
 * Turns each emitted sign-up state into view changes. Confirm clears old field errors and asks for
 * confirmation, ValidationError marks one field as required, and Loading puts the theme's small
 * spinner, tinted special_blue, in the e-mail field's end icon. Any other state leaves the views
 * alone. The fragment is kept as an untyped Object and cast back on every change, so the observer
 * must be built with an EmailAuthFragment and fed EmailAuthState values, or the casts throw
 * ClassCastException.
 */
package emailauth;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.cashpally.R;

import app.ext.ConfirmSheets;
import app.ext.UiExtensionsKt;
import collections.Preconditions;
import databinding.EmailAuthBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the sign-up e-mail screen's states: the confirmation of the details, a missing field, or
 * the check of the e-mail in progress.
 */
public final class EmailStateObserver implements Observer {
	/**
	 * Stays typed as Object; each onChanged casts it back to EmailAuthFragment.
	 */
	public final Object target;

	public EmailStateObserver(EmailAuthFragment fragment) {
		this.target = fragment;
	}

	@Override
	public void onChanged(Object value) {
		EmailAuthFragment fragment = (EmailAuthFragment) target;
		// A null value fails the first check and the instanceof test, and matches the Loading
		// check only if Loading.INSTANCE is null, so normally nothing happens.
		EmailAuthState state = (EmailAuthState) value;
		// Stale "Required" errors on all three fields are cleared before the
		// confirmation sheet opens; confirming runs EmailSignUpTask.
		if (Intrinsics.areEqual(state, EmailAuthState.Confirm.INSTANCE)) {
			UiExtensionsKt.clearErrors(Preconditions.listOf(new TextInputLayout[]{((EmailAuthBinding) fragment.getBinding()).tilEmail, ((EmailAuthBinding) fragment.getBinding()).tilPassword,
					((EmailAuthBinding) fragment.getBinding()).tilConfirmPassword}));
			ConfirmSheets.showConfirmSheet(fragment, "Confirmation", "Are you sure the details you entered are correct?", new EmailSignUpTask(fragment));
		} else if (state instanceof EmailAuthState.ValidationError) {
			// A field error other than the three handled here changes nothing. Each branch sets
			// only its own field, so an earlier "Required" on another field stays until a Confirm
			// clears it.
			EmailAuthState.FieldError type = ((EmailAuthState.ValidationError) state).type;
			if (Intrinsics.areEqual(type, EmailAuthState.FieldError.EmailRequired.INSTANCE)) {
				TextInputLayout tilEmail = ((EmailAuthBinding) fragment.getBinding()).tilEmail;
				tilEmail.setError("Required");
			} else if (Intrinsics.areEqual(type, EmailAuthState.FieldError.PasswordRequired.INSTANCE)) {
				TextInputLayout tilPassword = ((EmailAuthBinding) fragment.getBinding()).tilPassword;
				tilPassword.setError("Required");
			} else if (Intrinsics.areEqual(type, EmailAuthState.FieldError.ConfirmPasswordRequired.INSTANCE)) {
				TextInputLayout tilConfirmPassword = ((EmailAuthBinding) fragment.getBinding()).tilConfirmPassword;
				tilConfirmPassword.setError("Required");
			}
		} else if (Intrinsics.areEqual(state, EmailAuthState.Loading.INSTANCE)) {
			TextInputLayout tilEmail = ((EmailAuthBinding) fragment.getBinding()).tilEmail;
			// requireContext throws IllegalStateException if the state arrives after the fragment
			// has detached.
			Context context = fragment.requireContext();
			// Show the theme's small progress spinner as the email field's end icon
			TypedValue value1 = new TypedValue();
			// With resolveRefs false, value1.data holds the resource id of the small
			// progress bar style, which is then read as a style below.
			context.getTheme().resolveAttribute(android.R.attr.progressBarStyleSmall, value1, false);
			// Only one attribute is asked for, so index 0 of the array is indeterminateDrawable.
			TypedArray array = context.obtainStyledAttributes(value1.data,
					new int[]{android.R.attr.indeterminateDrawable});
			// Throws when that style defines no indeterminateDrawable.
			if (!array.hasValue(0)) {
				throw new IllegalArgumentException("Attribute not defined in set.");
			}
			Drawable drawable = array.getDrawable(0);
			// A drawable still missing here ends in a NullPointerException instead of a spinner
			// with no image.
			if (drawable == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			// The drawable obtained above remains usable after the array is recycled.
			array.recycle();
			Animatable animatable;
			// An animated drawable must be started explicitly, or the spinner is drawn
			// static.
			if (drawable instanceof Animatable) {
				animatable = (Animatable) drawable;
			} else {
				animatable = null;
			}
			if (animatable != null) {
				animatable.start();
			}
			Resources resources = context.getResources();
			// The two-argument getColorStateList only exists from API 23; older
			// versions use the one-argument form.
			drawable.setTintList(Build.VERSION.SDK_INT >= 23
					? resources.getColorStateList(R.color.special_blue, null)
					: resources.getColorStateList(R.color.special_blue));
			// Nothing in this observer puts the previous end icon back, so the spinner stays until
			// other code replaces it.
			tilEmail.setEndIconDrawable(drawable);
		}
		return;
	}
}
