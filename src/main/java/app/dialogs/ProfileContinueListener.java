/*
 * Continue handler of the sign-up details screen. On click it reads three text inputs (first name,
 * last name, address) and four drop-down fields (state, LGA, date of birth, gender) from the
 * captured binding. It checks them in order and posts a FormState.ValidationError for the first
 * empty one to the view model's validationState. When all seven are filled, it copies them onto
 * the view model, folding state and LGA into the address, and then posts Idle.
 */
package app.dialogs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.auth.profile.ProfileAuthViewModel;
import databinding.LgaFormBinding;
import app.ext.UiExtensionsKt;
import app.profile.FormState;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Continue button of the sign-up details screen: checks that every field is filled in, then
 * keeps the details for the confirmation.
 */
public final class ProfileContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public ProfileContinueListener(ProfileAuthFragment host, LgaFormBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        ProfileAuthFragment fragment = (ProfileAuthFragment) host;
        LgaFormBinding binding = (LgaFormBinding) payload;
        int zeroIndex = ProfileAuthFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ProfileAuthViewModel profileAuthViewModel = fragment.getViewModel();
        TextInputEditText matFirstname = binding.matFirstname;
        Intrinsics.checkNotNullExpressionValue(matFirstname, "matFirstname");
        String firstName = UiExtensionsKt.textOfInput(matFirstname);
        TextInputEditText matLastname = binding.matLastname;
        Intrinsics.checkNotNullExpressionValue(matLastname, "matLastname");
        String lastname = UiExtensionsKt.textOfInput(matLastname);
        TextInputEditText matAddress = binding.matAddress;
        Intrinsics.checkNotNullExpressionValue(matAddress, "matAddress");
        String address = UiExtensionsKt.textOfInput(matAddress);
        AutoCompleteTextView matState = binding.matState;
        Intrinsics.checkNotNullExpressionValue(matState, "matState");
        // The four AutoCompleteTextView fields are read with textOf; the three TextInputEditText
        // fields are read with textOfInput.
        String state = UiExtensionsKt.textOf(matState);
        AutoCompleteTextView matLga = binding.matLga;
        Intrinsics.checkNotNullExpressionValue(matLga, "matLga");
        String lgaName = UiExtensionsKt.textOf(matLga);
        AutoCompleteTextView matDob = binding.matDob;
        Intrinsics.checkNotNullExpressionValue(matDob, "matDob");
        String dob = UiExtensionsKt.textOf(matDob);
        AutoCompleteTextView matGender = binding.matGender;
        Intrinsics.checkNotNullExpressionValue(matGender, "matGender");
        String gender = UiExtensionsKt.textOf(matGender);
        Objects.requireNonNull(profileAuthViewModel);
        // These null checks cover only the four drop-down values; the three text-input values are
        // not checked here.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(lgaName, "lga");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(gender, "gender");


        // Fields are checked in on-screen order and only the first empty one is reported.
        // Each empty field maps to its own FieldRule instance, so the instance, not its
        // name, tells which field failed. For example, an empty last name posts Invalid.
        if (firstName.length() == 0) {
            // With every field empty, only Required is posted, for the first name.
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Required.INSTANCE));
        } else if (lastname.length() == 0) {
            // Changing which FieldRule a field posts changes what observers of validationState
            // receive for that field.
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Invalid.INSTANCE));

        } else if (address.length() == 0) {
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Blank.INSTANCE));

        } else if (state.length() == 0) {
            // State is checked before LGA, so with both empty, Format is posted, not Length.
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Format.INSTANCE));

        } else if (lgaName.length() == 0) {
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Length.INSTANCE));

        } else if (dob.length() == 0) {
            // The date of birth is only checked for being non-empty; its format is not checked
            // here.
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Empty.INSTANCE));

        } else if (gender.length() == 0) {
            // Reached only when the six earlier fields are all non-empty.
            profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Range.INSTANCE));

        } else {
            // The view model's fields are written only on this path, so a failed check leaves the
            // previously stored values untouched.
            profileAuthViewModel.firstName = firstName;
            profileAuthViewModel.lastName = lastname;
            profileAuthViewModel.dob = dob;
            profileAuthViewModel.gender = gender;
            // State and LGA are kept only inside the joined address. For example, "1
            // Road", "Lga" and "State" become "1 Road, Lga, State".
            profileAuthViewModel.address = address + ", " + lgaName + ", " + state;
            // Idle is posted last, so observers see every field already assigned.
            profileAuthViewModel.validationState.setValue(FormState.Idle.INSTANCE);
        }
    return;
    }
}
