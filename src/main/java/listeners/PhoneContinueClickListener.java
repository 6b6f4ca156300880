/*
 * On a click, joins the country-code and phone inputs into one string, turns on the view model's
 * loading state and starts an async coroutine in the view model's scope to request a new code for
 * that number. The request is a NewOtpRequestCall wrapped in a SingleValueFlow and handled by
 * RegisterPhoneScope, which also receives the view model. host and payload are stored as Object
 * and cast back on each click, so they must be the fragment and its binding.
 */
package listeners;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.login.addnewdevice.RegisterPhoneFragment;
import com.miverix.login.addnewdevice.RegisterPhoneViewModel;
import databinding.RegisterPhoneBinding;
import fd.SingleValueFlow;
import app.ext.UiExtensionsKt;
import lifecycle.ViewModelScopes;
import app.registerphone.RegisterPhoneScope;
import app.loan.AuthRepositoryImpl;
import repository.NewOtpRequestCall;
import request.RequestNewOtp;
import app.auth.usecase.ExitUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.Objects;

/**
 * Continue button of the new device's phone screen: sends a code to the phone and goes on to
 * the code screen.
 */
public final class PhoneContinueClickListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public PhoneContinueClickListener(RegisterPhoneFragment host, RegisterPhoneBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        RegisterPhoneFragment fragment = (RegisterPhoneFragment) host;
        RegisterPhoneBinding binding = (RegisterPhoneBinding) payload;
        int defaultValue = RegisterPhoneFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Reading the fragment's lazy viewModel here creates it on first access if it does not
        // exist yet.
        RegisterPhoneViewModel viewModel = (RegisterPhoneViewModel) fragment.viewModel.getValue();
        TextInputEditText matCountryCode = binding.matCountryCode;
        Intrinsics.checkNotNullExpressionValue(matCountryCode, "matCountryCode");
        String countryCode = UiExtensionsKt.textOfInput(matCountryCode);
        TextInputEditText matPhone = binding.matPhone;
        Intrinsics.checkNotNullExpressionValue(matPhone, "matPhone");
        // The two texts are joined with nothing in between. For example, "+1" and "5550100" become
        // "+15550100".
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
        // The coroutine belongs to the view model's scope, so it is cancelled when that view model
        // is cleared; the Deferred that async returns is not kept.
        BuildersKt.async(ViewModelScopes.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterPhoneScope(singleValueFlow, null, viewModel));
    return;
    }
}
