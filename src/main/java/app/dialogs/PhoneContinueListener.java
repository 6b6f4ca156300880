/*
 * Continue handler of the sign-up phone screen, which requires both the terms and the privacy
 * checkboxes to be ticked. With both ticked, it joins the country code and the number and
 * validates the joined string without its first character through PhoneValidator. On success it
 * starts PhoneSignInCoroutine in the view model's scope with a RequestPhone wrapped in a
 * PhoneRequestCall and a SingleValueFlow; a bad number only shows a message. With a box unticked,
 * it builds and shows an "Important" alert from OkayDialogBinding, whose okay button gets
 * TermsDismissListener or PrivacyDismissListener for that dialog.
 */
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.auth.phone.PhoneAuthFragment;
import com.miverix.auth.phone.PhoneAuthViewModel;
import databinding.PhoneAuthBinding;
import fd.SingleValueFlow;
import app.ext.UiExtensionsKt;
import lifecycle.ViewModelScopes;
import app.onboarding.OkayDialogBinding;
import phoneauth.PhoneSignInCoroutine;
import phoneauth.PrivacyDismissListener;
import phoneauth.TermsDismissListener;
import app.loan.AuthRepositoryImpl;
import repository.PhoneRequestCall;
import request.RequestPhone;
import text.PhoneValidator;
import app.auth.usecase.UpdateProfileUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.Objects;

/**
 * Continue button of the sign-up phone screen: with the terms and the privacy policy accepted,
 * looks the phone number up and goes on to the SMS code; else reminds the user of what is not yet
 * accepted.
 */
public final class PhoneContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public PhoneContinueListener(PhoneAuthBinding host, PhoneAuthFragment payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        PhoneAuthBinding binding = (PhoneAuthBinding) host;
        PhoneAuthFragment fragment = (PhoneAuthFragment) payload;
        int defaultFlag = PhoneAuthFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Both boxes must be ticked before the phone number is checked or sent. When both
        // are unticked only the terms dialog appears; the privacy dialog shows on a later
        // click, once terms is ticked.
        if (binding.termsCheck.isChecked() && binding.privacyCheck.isChecked()) {
            // The view model is taken from fragment.viewModel only on this path; the dialog paths
            // never touch it.
            PhoneAuthViewModel phoneAuth = (PhoneAuthViewModel) fragment.viewModel.getValue();
            TextInputEditText matCountryCode = binding.matCountryCode;
            Intrinsics.checkNotNullExpressionValue(matCountryCode, "matCountryCode");
            String countryCode = UiExtensionsKt.textOfInput(matCountryCode);
            TextInputEditText matPhone = binding.matPhone;
            Intrinsics.checkNotNullExpressionValue(matPhone, "matPhone");
            // Country code and number are joined with no separator, e.g. "+44" and
            // "7700900000" give "+447700900000".
            String phone = Intrinsics.stringPlus(countryCode, UiExtensionsKt.textOfInput(matPhone));
            // requireNonNull throws before any validation if the view model is null.
            Objects.requireNonNull(phoneAuth);
            Intrinsics.checkNotNullParameter(phone, "phone");
            // The first character is dropped only for validation, so "+447700900000" is
            // checked as "447700900000". The request below still carries the full joined
            // string.
            String substring = phone.isEmpty() ? phone : phone.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            // Only a non-null result from PhoneValidator.validate starts the request; null
            // counts as an invalid format.
            if (PhoneValidator.validate(substring) != null) {
                // Loading is turned on before the coroutine starts, so progress shows for
                // the whole request.
                phoneAuth.setLoading(true);
                UpdateProfileUseCase updateProfileUserCase = phoneAuth.phoneUseCase;
                RequestPhone phoneScope = new RequestPhone(phone);
                Objects.requireNonNull(updateProfileUserCase);
                Objects.requireNonNull((AuthRepositoryImpl) updateProfileUserCase.authRepo);
                // The use case's repository is only null-checked; PhoneRequestCall is built
                // directly from the request here instead of through the repository.
                PhoneRequestCall phoneRequestCall = new PhoneRequestCall(phoneScope, "", null);
                SingleValueFlow singleValueFlow = new SingleValueFlow<>(phoneRequestCall);
                // The Deferred from async is not kept, so this handler neither awaits nor cancels
                // the request. The loading flag is not consulted here, so a second click starts
                // another request.
                BuildersKt.async(ViewModelScopes.getViewModelScope(phoneAuth), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneSignInCoroutine(singleValueFlow, null, phoneAuth));
            } else {
                // Loading stays off on this path, because setLoading is only called once
                // validation passes.
                phoneAuth.showMessage("Invalid phone format, try again.");
            }
        } else if (!binding.termsCheck.isChecked()) {
            // A new AlertDialog and layout are created on every click on this path; none is
            // reused.
            AlertDialog appCompatDialog = new AlertDialog.Builder(fragment.requireContext()).create();
            OkayDialogBinding inflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
            ((MaterialTextView) inflate.titleText).setText("Important");
            inflate.contentText.setText("Kindly accept the Terms and Conditions to proceed :)");
            ((TextView) inflate.okayButton).setText("Okay");
            // Cancelable lets the back key close the dialog as well as the okay button.
            appCompatDialog.setCancelable(true);
            Window windowObj = appCompatDialog.getWindow();
            // A Dialog has its window from construction, so a window is expected after create();
            // checkNotNull throws if it is missing.
            Intrinsics.checkNotNull(windowObj);
            // Color 0 is fully transparent, so only the inflated card shows, not the
            // dialog's default window background.
            windowObj.setBackgroundDrawable(new ColorDrawable(0));
            // setView is called before show, because AlertDialog installs its content when it is
            // first shown.
            appCompatDialog.setView(inflate.getCard());
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            UiExtensionsKt.attachUserInteractionCallback(appCompatDialog, requireActivity);
            ((TextView) inflate.okayButton).setOnClickListener(new TermsDismissListener(appCompatDialog));
            appCompatDialog.show();

        } else if (!binding.privacyCheck.isChecked()) {
            // Built the same way as the terms dialog; only the message text and the okay button's
            // listener differ.
            AlertDialog appCompatDialog = new AlertDialog.Builder(fragment.requireContext()).create();
            OkayDialogBinding inflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
            ((MaterialTextView) inflate.titleText).setText("Important");
            inflate.contentText.setText("Kindly acknowledge that you have read our Privacy Policy :)");
            ((TextView) inflate.okayButton).setText("Okay");
            appCompatDialog.setCancelable(true);
            Window windowObj = appCompatDialog.getWindow();
            Intrinsics.checkNotNull(windowObj);
            windowObj.setBackgroundDrawable(new ColorDrawable(0));
            appCompatDialog.setView(inflate.getCard());
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            UiExtensionsKt.attachUserInteractionCallback(appCompatDialog, requireActivity);
            ((TextView) inflate.okayButton).setOnClickListener(new PrivacyDismissListener(appCompatDialog));
            appCompatDialog.show();
        }
    return;
    }
}
