package emailauth;

import android.os.Bundle;

import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.auth.email.EmailAuthViewModel;

import fd.SingleValueFlow;

import app.ext.FormDefaults;
import app.loan.AuthExecuteContinuation3;
import v9.a_2;
import kotlin.jvm.internal.Intrinsics;
import request.RequestRegister;
import lifecycle.ViewModelScopes;

import collections.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs when the sign-up details are confirmed: builds the registration
 * request from the fragment arguments and the view model's fields and starts
 * the registration.
 */
public final class EmailSignUpTask extends Lambda implements Function0 {
	public final EmailAuthFragment fragment;

	public EmailSignUpTask(EmailAuthFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		EmailAuthFragment fragment = this.fragment;
		EmailAuthViewModel viewModel = fragment.getViewModel();
		Bundle args = this.fragment.requireArguments();
		String androidId = FormDefaults.getAndroidId(this.fragment);
		// Loading is switched on before the argument checks below, so a missing argument throws
		// after this point.
		viewModel.setLoading(true);
		String userId = args.getString("userId");
		String gender = args.getString("gender");
		String dob = args.getString("dob");
		String lastname = args.getString("lastname");
		String firstname = args.getString("firstname");
		String address = args.getString("address");
		// address, firstname, lastname, dob, gender and userId must all be in the fragment
		// arguments; each missing one throws. The email and password fields are not checked here.
		Intrinsics.checkNotNull(address);
		Intrinsics.checkNotNull(firstname);
		Intrinsics.checkNotNull(lastname);
		String email = viewModel.email;
		String password = viewModel.password;
		String confirmPassword = viewModel.confirmPassword;
		Intrinsics.checkNotNull(dob);
		Intrinsics.checkNotNull(gender);
		Intrinsics.checkNotNull(userId);
		RequestRegister requestRegister = new RequestRegister(firstname, lastname, email, password, confirmPassword, dob, gender, androidId, userId, address);
		AuthExecuteContinuation3 registerCall = new AuthExecuteContinuation3(requestRegister, "", null);
		SingleValueFlow registerFlow = new SingleValueFlow<>(registerCall);
		// RegisterScope collects the registration flow in the view model's scope and also receives
		// the email (the password key's alias) and userId.
		a_2.n(ViewModelScopes.getViewModelScope(viewModel), null, 0, new RegisterScope(registerFlow, null, viewModel, email, userId), 3, null);
		return Unit.INSTANCE;
	}
}
