package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.addbank.checkaccount.ConfirmBankFragment;
import app.addbank.checkaccount.CreateAccountCoroutine;
import authbinding.CodeAuthBinding;
import authbinding.EmailAuthBinding;
import authbinding.LgaFormBinding;
import authbinding.PhoneAuthBinding;
import base.ViewModelLauncher;
import biometrics.FingerprintSheet;
import app.changepassword.sheet.ChangePassState;
import changepassword.ChangePasswordCoroutine;
import app.changepassword.sheet.ChangePasswordSheet;
import emailauth.EmailAuthState;
import app.ui.event.Event;
import app.ext.FormDefaults;
import app.ext.UiExtensionsKt;
import flow.SingleValueFlow;
import forgotpass.ForgotPasswordEvent;
import forgotpass.ForgotPasswordScope;
import app.invoice.InvoiceSheetFragment;
import app.invoices.ui.InvoiceAdapter;
import lifecycle.ViewModelScopes;
import app.loan2.ResponsePullInvoice;
import app.loan2.UserIdAndToken;
import app.loans.history.HistoryItem;
import app.loans.history.LoanHistoryAdapter;
import loginbinding.ForgotPasswordBinding;
import loginbinding.LoginBinding;
import loginbinding.OtpBinding;
import loginbinding.PasswordInputBinding;
import loginbinding.RegisterPhoneBinding;
import app.auth.PhoneAuth;
import app.solbenex.ui.AddSolbenexSheet;
import phoneauth.PhoneSignInCoroutine;
import phoneauth.PrivacyDismissListener;
import phoneauth.TermsDismissListener;
import app.profile.FormState;
import app.registerphone.RegisterPhoneScope;
import app.loan.AuthExecuteCoroutine;
import app.loan.AuthRepositoryImpl;
import app.loan.AuthRequestExecutor;
import repository.NewOtpRequestCall;
import repository.PhoneRequestCall;
import request.RequestChangePassword;
import request.RequestForgotPassword;
import request.RequestNewOtp;
import request.RequestPhone;
import app.requests.RequestListItem;
import app.requests.RequestsAdapter;
import app.data.response.BankAccountResponse;
import text.PhoneValidator;
import app.ui.RegistrationViewModel;
import app.auth.usecase.DeleteAccountUseCase;
import app.auth.usecase.ExitUseCase;
import app.auth.usecase.SignOutUseCase;
import app.auth.usecase.UpdateProfileUseCase;
import app.util2.AppUtilsKt;
import app.onboarding.ChangePasswordBinding;
import viewbinding.InvoiceSheetBinding;
import app.onboarding.OkayDialogBinding;
import app.onboarding.SheetAddSolbenexBinding;
import viewbinding.WorkDetailsBinding;
import app.vouch.history.VouchHistoryAdapter;
import vouch.VouchHistoryItem;
import app.workdetails.WorkDetailsFragment;
import app.workdetails.WorkDetailsValidateJob;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;
import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.auth.email.EmailAuthViewModel;
import com.miverix.auth.phone.PhoneAuthFragment;
import com.miverix.auth.phone.PhoneAuthViewModel;
import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.auth.profile.ProfileAuthViewModel;
import com.miverix.dashboard.changes.password.ChangePassViewModel;
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;
import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.loans.invoice.InvoiceViewModel;
import com.miverix.dashboard.loans.solbenex.AddSolbenexViewModel;
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel;
import com.miverix.login.LoginFragment;
import com.miverix.login.LoginViewModel;
import com.miverix.login.addnewdevice.RegisterPhoneFragment;
import com.miverix.login.addnewdevice.RegisterPhoneViewModel;
import com.miverix.login.fpass.ForgotPasswordFragment;
import com.miverix.login.fpass.ForgotPasswordViewModel;
import com.miverix.login.otp.OtpFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One listener class serves many screens. The constructor picks the branch of onClick through type
 * and fixes which concrete classes sit in host and payload. The pairing is not uniform: some
 * constructors take the binding as host and the fragment as payload, others the reverse. onClick
 * casts in exactly that order, so a new constructor must match its case's casts or the click
 * throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {

    // Selects which screen's click handling runs; set by the constructor that was used.
    public final int type;
    /**
     * The first constructor argument. Its concrete class depends on type and is recovered by a
     * cast in onClick.
     */
    public final Object host;
    /**
     * The second constructor argument, read by the matching case on every click. Being final, an
     * item captured here stays the one seen when the listener was built.
     */
    public final Object payload;

    public MultiClickListener(CodeAuthBinding host, CodeAuthFragment payload) {
        this.type = 0;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(PhoneAuthBinding host, PhoneAuthFragment payload) {
        this.type = 2;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(AddSolbenexSheet host, SheetAddSolbenexBinding payload) {
        this.type = 9;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(OtpBinding host, OtpFragment payload) {
        this.type = 18;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(PasswordInputBinding host, FingerprintSheet payload) {
        this.type = 16;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(EmailAuthFragment host, EmailAuthBinding payload) {
        this.type = 1;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(ProfileAuthFragment host, LgaFormBinding payload) {
        this.type = 3;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(NewHomeFragment host, ResponsePullInvoice.Invoice payload) {
        this.type = 6;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(LoginFragment host, LoginBinding payload) {
        this.type = 14;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(RegisterPhoneFragment host, RegisterPhoneBinding payload) {
        this.type = 15;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(ForgotPasswordFragment host, ForgotPasswordBinding payload) {
        this.type = 17;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(ChangePasswordSheet host, ChangePasswordBinding payload) {
        this.type = 4;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(LoanHistoryAdapter host, HistoryItem.LoanItem payload) {
        this.type = 10;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(InvoiceSheetBinding host, InvoiceSheetFragment payload) {
        this.type = 8;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(InvoiceAdapter host, ResponsePullInvoice.Invoice payload) {
        this.type = 7;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(RequestsAdapter host, RequestListItem.RequestsItem payload) {
        this.type = 11;
        this.host = host;
        this.payload = payload;
    }

    public MultiClickListener(VouchHistoryAdapter host, VouchHistoryItem.Vouch payload) {
        this.type = 12;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Each case casts host and payload to the classes its constructor accepted, checks them for
     * null, then acts. Every case ends in return, so no case runs into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CodeAuthBinding binding = (CodeAuthBinding) host;
                CodeAuthFragment fragment = (CodeAuthFragment) payload;
                int initialIndex = CodeAuthFragment.INITIAL_INDEX;
                // checkNotNullParameter throws NullPointerException naming the argument, so a null
                // host or payload fails here before any view is touched.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View countDown = binding.countDown;
                Intrinsics.checkNotNullExpressionValue(countDown, "countDown");
                // 8 is View.GONE, so the countdown is hidden and frees its layout space once the
                // code is submitted.
                countDown.setVisibility(8);
                CodeAuthViewModel viewModel = fragment.getViewModel();
                String code = binding.codeInput.getCodes();
                // fragment.lastCode is what the coroutine receives as the verificationId for the
                // entered code.
                String verificationId = fragment.lastCode;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                ViewModelLauncher.launch$default(viewModel, false, new ConfirmCodeCoroutine(viewModel, code, verificationId, null), 1);
            }
            return;
            case 1: {
                EmailAuthFragment fragment = (EmailAuthFragment) host;
                EmailAuthBinding binding = (EmailAuthBinding) payload;

                int defaultState = EmailAuthFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                EmailAuthViewModel viewModel = fragment.getViewModel();
                TextInputEditText matEmail = binding.matEmail;
                Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
                String email = UiExtensionsKt.textOfInput(matEmail);
                TextInputEditText matPassword = binding.matPassword;
                Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
                String password = UiExtensionsKt.textOfInput(matPassword);
                TextInputEditText matConfirmPassword = binding.matConfirmPassword;
                Intrinsics.checkNotNullExpressionValue(matConfirmPassword, "matConfirmPassword");
                String confirmPassword = UiExtensionsKt.textOfInput(matConfirmPassword);
                Objects.requireNonNull(viewModel);

                // Checks run in a fixed order and only the first failing one is reported. Email
                // only has to be non-empty here. Strength is checked before the confirmation, so a
                // weak password is reported even when the confirmation field is empty.
                if (email.length() == 0) {
                    viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.EmailRequired.INSTANCE));

                } else if (password.length() == 0) {
                    viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.PasswordRequired.INSTANCE));

                } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[~!@#$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])(?=\\S+$).{8,}$").matcher(password).matches()) {
                    // The password needs at least 8 characters, no whitespace, and at least one
                    // digit, one lowercase letter, one uppercase letter and one symbol from the
                    // listed set. For example "Abcdef1!" passes, "abcdef1!" fails for lacking an
                    // uppercase letter, and "Abc def1!" fails for the space. Unlike the other
                    // failures, a weak password goes to dialogDataEvent as a dialog.
                    viewModel.dialogDataEvent.setValue(new RegistrationViewModel.DialogData("Password Error", "Password must contain at least one uppercase and lowercase letter, one number and special character"));

                } else if (confirmPassword.length() == 0) {
                    viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.ConfirmPasswordRequired.INSTANCE));

                } else if (!Intrinsics.areEqual(password, confirmPassword)) {
                    viewModel.showMessage("Password does not match");

                } else {
                    // The fields are stored before Confirm is posted, so anything reacting to
                    // Confirm reads the values just accepted.
                    viewModel.email = email;
                    viewModel.password = password;
                    viewModel.confirmPassword = confirmPassword;
                    viewModel.resultLiveData.setValue(EmailAuthState.Confirm.INSTANCE);
                }
            }
            return;
            case 2: {
                PhoneAuthBinding binding = (PhoneAuthBinding) host;
                PhoneAuthFragment fragment = (PhoneAuthFragment) payload;
                int defaultFlag = PhoneAuthFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Both boxes must be ticked before the phone number is checked or sent. When both
                // are unticked only the terms dialog appears; the privacy dialog shows on a later
                // click, once terms is ticked.
                if (binding.termsCheck.isChecked() && binding.privacyCheck.isChecked()) {
                    PhoneAuthViewModel phoneAuth = (PhoneAuthViewModel) fragment.viewModel.getValue();
                    TextInputEditText matCountryCode = binding.matCountryCode;
                    Intrinsics.checkNotNullExpressionValue(matCountryCode, "matCountryCode");
                    String countryCode = UiExtensionsKt.textOfInput(matCountryCode);
                    TextInputEditText matPhone = binding.matPhone;
                    Intrinsics.checkNotNullExpressionValue(matPhone, "matPhone");
                    // Country code and number are joined with no separator, e.g. "+44" and
                    // "7700900000" give "+447700900000".
                    String phone = Intrinsics.stringPlus(countryCode, UiExtensionsKt.textOfInput(matPhone));
                    Objects.requireNonNull(phoneAuth);
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // The first character is dropped only for validation, so "+447700900000" is
                    // checked as "447700900000". The request below still carries the full joined
                    // string.
                    String substring = phone.substring(1);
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
                        PhoneRequestCall phoneRequestCall = new PhoneRequestCall(phoneScope, "", null);
                        SingleValueFlow singleValueFlow = new SingleValueFlow<>(phoneRequestCall);
                        AppUtilsKt.asyncCoroutine$default(ViewModelScopes.getViewModelScope(phoneAuth), null, 0, new PhoneSignInCoroutine(singleValueFlow, null, phoneAuth), 3, null);
                    } else {
                        phoneAuth.showMessage("Invalid phone format, try again.");
                    }
                } else if (!binding.termsCheck.isChecked()) {
                    AlertDialog appCompatDialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding inflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                    ((MaterialTextView) inflate.titleText).setText("Important");
                    inflate.contentText.setText("Kindly accept the Terms and Conditions to proceed :)");
                    ((TextView) inflate.okayButton).setText("Okay");
                    // Cancelable lets the back key close the dialog as well as the okay button.
                    appCompatDialog.setCancelable(true);
                    Window windowObj = appCompatDialog.getWindow();
                    Intrinsics.checkNotNull(windowObj);
                    // Color 0 is fully transparent, so only the inflated card shows, not the
                    // dialog's default window background.
                    windowObj.setBackgroundDrawable(new ColorDrawable(0));
                    appCompatDialog.setView(inflate.getCard());
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(appCompatDialog, requireActivity);
                    ((TextView) inflate.okayButton).setOnClickListener(new TermsDismissListener(appCompatDialog));
                    appCompatDialog.show();

                } else if (!binding.privacyCheck.isChecked()) {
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
            }
            return;
            case 3: {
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
                Intrinsics.checkNotNullParameter(state, "state");
                Intrinsics.checkNotNullParameter(lgaName, "lga");
                Intrinsics.checkNotNullParameter(dob, "dob");
                Intrinsics.checkNotNullParameter(gender, "gender");


                // Fields are checked in on-screen order and only the first empty one is reported.
                // Each empty field maps to its own FieldRule instance, so the instance, not its
                // name, tells which field failed. For example, an empty last name posts Invalid.
                if (firstName.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Required.INSTANCE));
                } else if (lastname.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Invalid.INSTANCE));

                } else if (address.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Blank.INSTANCE));

                } else if (state.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Format.INSTANCE));

                } else if (lgaName.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Length.INSTANCE));

                } else if (dob.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Empty.INSTANCE));

                } else if (gender.length() == 0) {
                    profileAuthViewModel.validationState.setValue(new FormState.ValidationError(FormState.FieldRule.Range.INSTANCE));

                } else {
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
            }
            return;

            case 4: {
                ChangePasswordSheet sheet = (ChangePasswordSheet) host;
                ChangePasswordBinding binding = (ChangePasswordBinding) payload;
                int zeroIndex = ChangePasswordSheet.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ChangePassViewModel changePassViewModel = (ChangePassViewModel) sheet.viewModel.getValue();
                TextInputEditText matOldPassword = binding.matOldPassword;
                Intrinsics.checkNotNullExpressionValue(matOldPassword, "matOldPassword");
                String oldPassword = UiExtensionsKt.textOfInput(matOldPassword);
                TextInputEditText matPassword = binding.matPassword;
                Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
                String newPassword = UiExtensionsKt.textOfInput(matPassword);
                TextInputEditText matConfirmPassword = binding.matConfirmPassword;
                Intrinsics.checkNotNullExpressionValue(matConfirmPassword, "matConfirmPassword");
                String confirmNewPassword = UiExtensionsKt.textOfInput(matConfirmPassword);
                // The token must be set on the sheet before the click. If it is not, the click
                // throws UninitializedPropertyAccessException before any field is checked.
                String token = sheet.savedText;
                if (token == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                    throw null;
                }
                Objects.requireNonNull(changePassViewModel);

                // Each failure posts a ChangePassState carrying one code: 1 for an empty old
                // password, 2 for an empty new one, 3 for an empty confirmation, 6 when the new
                // password fails the strength rule, 4 when new equals old, and 5 when the
                // confirmation differs. Only the first failure in this order is posted, so a weak
                // password equal to the old one reports 6, not 4.
                if (oldPassword.length() == 0) {
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(1), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                } else if (newPassword.length() == 0) {
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(2), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                } else if (confirmNewPassword.length() == 0) {
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(3), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[~!@#$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])(?=\\S+$).{8,}$").matcher(newPassword).matches()) {
                    // This pattern is a separate copy of the one on the email sign-up screen;
                    // editing one leaves the other unchanged.
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(6), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                } else if (Intrinsics.areEqual(oldPassword, newPassword)) {
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(4), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                } else if (!Intrinsics.areEqual(newPassword, confirmNewPassword)) {
                    ChangePassState state = new ChangePassState(null, Integer.valueOf(5), null, null, 13);
                    changePassViewModel.mutableState.setValue(new Event<>(state));
                } else {
                    // TRUE is posted before the request begins, so the sheet can show progress
                    // while it runs.
                    ChangePassState state = new ChangePassState(Boolean.TRUE, null, null, null, 14);
                    changePassViewModel.mutableState.setValue(new Event<>(state));

                    DeleteAccountUseCase changePasswordUseCase = changePassViewModel.changePasswordUseCase;
                    RequestChangePassword changepassScope = new RequestChangePassword(oldPassword, newPassword, confirmNewPassword);
                    Objects.requireNonNull(changePasswordUseCase);
                    Objects.requireNonNull((AuthRepositoryImpl) changePasswordUseCase.authRepo);
                    // The request carries the sheet's token, with old, new and confirmation
                    // passwords in the body.
                    AuthExecuteCoroutine authExecuteCoroutine = new AuthExecuteCoroutine(changepassScope, token, null);
                    SingleValueFlow singleValueFlow = new SingleValueFlow<>(authExecuteCoroutine);
                    AppUtilsKt.asyncCoroutine$default(ViewModelScopes.getViewModelScope(changePassViewModel), null, 0, new ChangePasswordCoroutine(singleValueFlow, null, changePassViewModel), 3, null);
                }
            }
            return;

            case 6: {
                NewHomeFragment fragment = (NewHomeFragment) host;
                ResponsePullInvoice.Invoice invoice = (ResponsePullInvoice.Invoice) payload;

                boolean visible = NewHomeFragment.visible;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(invoice, "$it");
                // The view model receives just the receipt number of the invoice captured at
                // construction.
                fragment.getViewModel().setValue(invoice.getReceiptNo());
            }
            return;

            case 7: {
                InvoiceAdapter adapter = (InvoiceAdapter) host;
                ResponsePullInvoice.Invoice invoice = (ResponsePullInvoice.Invoice) payload;
                int viewType = InvoiceAdapter.InvoiceViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(invoice, "$invoice");
                // Only the receipt number reaches the callback, taken from the invoice captured at
                // construction.
                adapter.onInvoiceClick.invoke(invoice.getReceiptNo());
            }
            return;

            case 8: {
                InvoiceSheetBinding binding = (InvoiceSheetBinding) host;
                InvoiceSheetFragment fragment = (InvoiceSheetFragment) payload;

                int zero = InvoiceSheetFragment.ZERO;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputEditText matSearch = binding.matSearch;
                Intrinsics.checkNotNullExpressionValue(matSearch, "matSearch");
                // An empty search shows a snackbar and sends nothing.
                if (UiExtensionsKt.textOfInput(matSearch).length() > 0) {
                    InvoiceViewModel viewModel = fragment.getViewModel();
                    TextInputEditText searchField = binding.matSearch;
                    Intrinsics.checkNotNullExpressionValue(searchField, "matSearch");
                    String text = UiExtensionsKt.textOfInput(searchField);
                    // userIdAndToken must be set before the click or the click throws. The
                    // keyboard is hidden only after the request is issued.
                    UserIdAndToken userIdAndToken = fragment.userIdAndToken;
                    if (userIdAndToken != null) {
                        viewModel.invoice(text, userIdAndToken.token);
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        fragment.hideKeyboard(view);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                        throw null;
                    }
                } else {
                    RelativeLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    UiExtensionsKt.showSnackbar(root, "Please enter invoice number");
                }
            }
            return;

            case 9: {
                AddSolbenexSheet sheet = (AddSolbenexSheet) host;
                SheetAddSolbenexBinding binding = (SheetAddSolbenexBinding) payload;

                int defaultValue = AddSolbenexSheet.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                AddSolbenexViewModel viewModel = sheet.getViewModel();
                TextInputEditText matSearch = binding.matSearch;
                Intrinsics.checkNotNullExpressionValue(matSearch, "matSearch");
                // There is no emptiness check here, so an empty field is still passed to
                // searchSolbenex.
                viewModel.searchSolbenex(UiExtensionsKt.textOfInput(matSearch));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                sheet.hideKeyboard(view);
            }
            return;

            case 10: {
                LoanHistoryAdapter adapter = (LoanHistoryAdapter) host;
                HistoryItem.LoanItem loanItem = (HistoryItem.LoanItem) payload;
                int viewType = LoanHistoryAdapter.LoanViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(loanItem, "$response");
                // The item is the one captured when this listener was built. A rebound row needs a
                // new listener, or the click reports the old item.
                adapter.onItemClick.invoke(loanItem);
            }
            return;

            case 11: {
                RequestsAdapter adapter = (RequestsAdapter) host;
                RequestListItem.RequestsItem requestsItem = (RequestListItem.RequestsItem) payload;
                int viewType = RequestsAdapter.RequestViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(requestsItem, "$request");
                // Only responseNotifications of the captured item reaches the callback, not the
                // item itself.
                adapter.onItemClick.invoke(requestsItem.responseNotifications);
            }
            return;

            case 12: {
                VouchHistoryAdapter adapter = (VouchHistoryAdapter) host;
                VouchHistoryItem.Vouch vouch = (VouchHistoryItem.Vouch) payload;
                int viewType = VouchHistoryAdapter.VouchViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(vouch, "$vouch");
                // Only detail of the captured vouch reaches the callback.
                adapter.onItemClick.invoke(vouch.detail);
            }
            return;

            case 14: {
                LoginFragment fragment = (LoginFragment) host;
                LoginBinding binding = (LoginBinding) payload;
                int defaultState = LoginFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                LoginViewModel viewModal = fragment.requireViewModel();
                TextInputEditText matEmail = binding.matEmail;
                Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
                String email = UiExtensionsKt.textOfInput(matEmail);
                TextInputEditText matPassword = binding.matPassword;
                Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
                String password = UiExtensionsKt.textOfInput(matPassword);
                FormDefaults formDefaults = FormDefaults.instance;
                // Login sends the device's Android ID with the credentials; no field is checked on
                // this side.
                viewModal.login(email, password, FormDefaults.getAndroidId(fragment));
            }
            return;

            case 15: {
                RegisterPhoneFragment fragment = (RegisterPhoneFragment) host;
                RegisterPhoneBinding binding = (RegisterPhoneBinding) payload;
                int defaultValue = RegisterPhoneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                RegisterPhoneViewModel viewModel = (RegisterPhoneViewModel) fragment.viewModel.getValue();
                TextInputEditText matCountryCode = binding.matCountryCode;
                Intrinsics.checkNotNullExpressionValue(matCountryCode, "matCountryCode");
                String countryCode = UiExtensionsKt.textOfInput(matCountryCode);
                TextInputEditText matPhone = binding.matPhone;
                Intrinsics.checkNotNullExpressionValue(matPhone, "matPhone");
                String phone = Intrinsics.stringPlus(countryCode, UiExtensionsKt.textOfInput(matPhone));
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(phone, "phone");
                // The joined country code and number are sent as they are, with no format check,
                // unlike the phone sign-up branch.
                viewModel.setLoading(true);
                ExitUseCase resendOtpUseCase = viewModel.resendOtpUseCase;
                RequestNewOtp resendScope = new RequestNewOtp(phone);
                Objects.requireNonNull(resendOtpUseCase);
                Objects.requireNonNull((AuthRepositoryImpl) resendOtpUseCase.authRepo);
                NewOtpRequestCall newOtpRequestCall = new NewOtpRequestCall(resendScope, "", null);
                SingleValueFlow singleValueFlow = new SingleValueFlow<>(newOtpRequestCall);
                AppUtilsKt.asyncCoroutine$default(ViewModelScopes.getViewModelScope(viewModel), null, 0, new RegisterPhoneScope(singleValueFlow, null, viewModel), 3, null);
            }
            return;

            case 16: {
                PasswordInputBinding binding = (PasswordInputBinding) host;
                FingerprintSheet sheet = (FingerprintSheet) payload;
                int defaultFlag = FingerprintSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                TextInputEditText matPassword = binding.matPassword;
                Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
                // The length must exceed 8, so an 8-character password shows "Required". At least
                // 9 characters are needed to reach the fingerprint prompt.
                if (UiExtensionsKt.textOfInput(matPassword).length() > 8) {
                    sheet.authenticateWithFingerprint();
                } else {
                    TextInputLayout tilPassword = binding.tilPassword;
                    Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
                    tilPassword.setError("Required");
                }
            }
            return;

            case 17: {
                ForgotPasswordFragment fragment = (ForgotPasswordFragment) host;
                ForgotPasswordBinding binding = (ForgotPasswordBinding) payload;
                int initialFlag = ForgotPasswordFragment.initialFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ForgotPasswordViewModel viewModel = fragment.getViewModel();
                TextInputEditText matEmail = binding.matEmail;
                Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
                String email = UiExtensionsKt.textOfInput(matEmail);
                Objects.requireNonNull(viewModel);
                // Empty and malformed addresses both post InvalidEmail. The format is checked
                // against Android's Patterns.EMAIL_ADDRESS.
                if (!(email.length() == 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    viewModel.setLoading(true);
                    SignOutUseCase forgotPasswordUseCase = viewModel.forgotPasswordUseCase;
                    RequestForgotPassword forgotPassScope = new RequestForgotPassword(email);
                    Objects.requireNonNull(forgotPasswordUseCase);
                    Objects.requireNonNull((AuthRepositoryImpl) forgotPasswordUseCase.authRepo);
                    AuthRequestExecutor authRequestExecutor = new AuthRequestExecutor(forgotPassScope, "", null);
                    SingleValueFlow singleValueFlow = new SingleValueFlow<>(authRequestExecutor);
                    // The email is passed to the scope as well as inside the request.
                    AppUtilsKt.asyncCoroutine$default(ViewModelScopes.getViewModelScope(viewModel), null, 0, new ForgotPasswordScope(singleValueFlow, null, viewModel, email), 3, null);
                } else {
                    viewModel.state.setValue(ForgotPasswordEvent.InvalidEmail.INSTANCE);
                }
            }
            return;

            // Reached by type 18 from the OtpBinding constructor, and also by any type no case
            // names. Such a listener would fail here on the cast to OtpBinding.
            default: {
                OtpBinding binding = (OtpBinding) host;
                OtpFragment fragment = (OtpFragment) payload;
                int defaultValue = OtpFragment.defaultValue;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View countDown = binding.countDown;
                Intrinsics.checkNotNullExpressionValue(countDown, "countDown");
                // 8 is View.GONE, so the countdown is hidden and gives up its layout space when
                // the code is submitted.
                countDown.setVisibility(8);
                PhoneAuth viewModel = fragment.getViewModel();
                String code = binding.codeInput.getCodes();
                // fragment.code is passed to setCode as the verificationId for the entered code.
                String verificationId = fragment.code;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                viewModel.setCode(code, verificationId);
            }
        }
    }

}
