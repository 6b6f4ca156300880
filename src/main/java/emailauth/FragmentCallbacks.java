package emailauth;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.cashpally.R;
import com.miverix.dashboard.TwoPager;
import com.miverix.dashboard.card.CardViewModel;
import com.miverix.dashboard.onboard.OnBoardViewModel;
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;
import com.miverix.oboarding.OnBoardingFragment;

import java.io.File;
import java.util.List;

import util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import databinding.EmailAuthBinding;
import databinding.ProfileAuthBinding;

import app.onboarding.OkayDialogBinding;
import app.dialogs.TextDialogHelper;
import app.card.CardSheetFragment;
import app.card.CardErrorDismissListener;
import app.card.PaymentAuthCoroutine;
import app.loan2.UserIdAndToken;
import app.ext.ConfirmSheets;
import app.ext.UiExtensionsKt;
import app.profile.FormState;
import app.profile.EmailNavigation;
import app.idverify.SelfieSheetFragment;
import app.loans.current.CurrentLoanFragment;
import app.requests.CurrentRequestsFragment;
import json.JsonProvider;
import launcher.ViewModelLauncher;
import payment.AuthStatusSource;
import onboard.HandlePaymentAuthCoroutine;
import onboard.OnBoardSheet2;
import onboard.ErrorDismissListener;
import onboard.ExceptionDismissListener;
import slides.OnBoardingAdapter;
import functions.Function1;

/**
 * Dispatches several single-method callbacks; {@code kind} selects which
 * target and which body is used.
 */
public final class FragmentCallbacks
		implements Observer, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback,
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Set once by the constructor: 0 email auth, 1 profile auth, 2 tab pager, 3 card sheet, 4
	 * current loans, 5 onboarding sheet, 6 selfie sheet, 7 current requests, 8 onboarding slides,
	 * 9 a Function1. Each callback casts target by this value, so a kind only works with the
	 * target type its constructor stores.
	 */
	public final int kind;
	public final Object target;

	@Override
	public void onActivityResult(Object result) {
		// Only kinds 3 and 5 have their own branch; every other kind, including 6, falls to the
		// default branch, which casts target to SelfieSheetFragment.
		switch (kind) {
			case 5:
				{
					OnBoardSheet2 fragment = (OnBoardSheet2) target;
					ActivityResult activityResult = (ActivityResult) result;
					int resultCode = activityResult.getResultCode();
					if (resultCode != 111) {
						if (resultCode == 222) {
							Intent data = activityResult.getData();
							if (data != null) {
								String response = data.getStringExtra("response");
								// Unlike kind 3, anything thrown while reading or parsing the 222
								// response is caught and shown as a second error dialog.
								try {
									Intrinsics.checkNotNull(response);
									Object parsed = JsonProvider.gson.fromJson(response, AuthStatusSource.class);
									String message = ((AuthStatusSource) Preconditions.wrap(AuthStatusSource.class).cast(parsed)).getData().getMessage();
									Context context = fragment.requireContext();
									AlertDialog dialog = new AlertDialog.Builder(context).create();
									OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
									((MaterialTextView) binding.title).setText("Error");
									binding.message.setText(message);
									((TextView) binding.okayButton).setText("Okay");
									dialog.setCancelable(true);
									Window window = dialog.getWindow();
									// The dialog window is needed to set the transparent
									// background; a null window throws here.
									Intrinsics.checkNotNull(window);
									window.setBackgroundDrawable(new ColorDrawable(0));
									dialog.setView(binding.getCard());
									FragmentActivity activity = fragment.requireActivity();
									UiExtensionsKt.fitToActivity(dialog, activity);
									((TextView) binding.okayButton).setOnClickListener(new ErrorDismissListener(dialog));
									dialog.show();
								} catch (Exception e) {
									String localizedMessage = e.getLocalizedMessage();
									// An exception without a localized message produces no dialog
									// at all.
									if (localizedMessage != null) {
										Context context = fragment.requireContext();
										AlertDialog dialog = new AlertDialog.Builder(context).create();
										OkayDialogBinding binding = BindingHelper.inflateBinding(fragment);
										((MaterialTextView) binding.title).setText("Error");
										binding.message.setText(localizedMessage);
										FragmentActivity activity = ErrorDialogHelper.setupErrorDialog(0, TextDialogHelper.setTextAndGetWindow((TextView) binding.okayButton, "Okay", dialog, true), binding, dialog, fragment);
										UiExtensionsKt.fitToActivity(dialog, activity);
										((TextView) binding.okayButton).setOnClickListener(new ExceptionDismissListener(dialog));
										dialog.show();
									}
								}
							}
						}
					} else {
						Intent data = activityResult.getData();
						if (data != null) {
							String response = data.getStringExtra("response");
							Intrinsics.checkNotNull(response);
							Object parsed = JsonProvider.gson.fromJson(response, AuthStatusSource.class);
							AuthStatusSource raveResponse = (AuthStatusSource) Preconditions.wrap(AuthStatusSource.class).cast(parsed);
							OnBoardViewModel model = fragment.getViewModel();
							UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
							// Same rule as kind 3: the field must be set before a 111 result, or
							// this throws.
							if (userIdAndToken == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
								throw null;
							}
							ViewModelLauncher.launch(model, false, new HandlePaymentAuthCoroutine(raveResponse, model, userIdAndToken, null), 1);
						}
					}
					return;
				}
		}
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		// This ignores kind, so the target must be a TwoPager. tabTitles needs an entry for every
		// position or get throws.
		TwoPager pager = (TwoPager) target;
		tab.setText(pager.tabTitles.get(position));
	}

	@Override
	public void onChanged(Object value) {
		// Kinds 0 and 1 have their own branch; every other kind falls to the default, which
		// expects an OnBoardingFragment target and a List value.
		switch (kind) {
			case 0:
				{
					EmailAuthFragment fragment = (EmailAuthFragment) target;
					EmailAuthState state = (EmailAuthState) value;
					// Stale "Required" errors on all three fields are cleared before the
					// confirmation sheet opens; confirming runs EmailSignUpTask.
					if (Intrinsics.areEqual(state, EmailAuthState.Confirm.INSTANCE)) {
						UiExtensionsKt.clearErrors(Preconditions.listOf(new TextInputLayout[]{((EmailAuthBinding) fragment.getBinding()).tilEmail, ((EmailAuthBinding) fragment.getBinding()).tilPassword,
								((EmailAuthBinding) fragment.getBinding()).tilConfirmPassword}));
						ConfirmSheets.showConfirmSheet(fragment, "Confirmation", "Are you sure the details you entered are correct?", new EmailSignUpTask(fragment));
					} else if (state instanceof EmailAuthState.ValidationError) {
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
						Context context = fragment.requireContext();
						// Show the theme's small progress spinner as the email field's end icon
						TypedValue value1 = new TypedValue();
						// With resolveRefs false, value1.data holds the resource id of the small
						// progress bar style, which is then read as a style below.
						context.getTheme().resolveAttribute(android.R.attr.progressBarStyleSmall, value1, false);
						TypedArray array = context.obtainStyledAttributes(value1.data,
								new int[]{android.R.attr.indeterminateDrawable});
						// Throws when that style defines no indeterminateDrawable.
						if (!array.hasValue(0)) {
							throw new IllegalArgumentException("Attribute not defined in set.");
						}
						Drawable drawable = array.getDrawable(0);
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
						tilEmail.setEndIconDrawable(drawable);
					}
					return;
				}
			case 1:
				{
					ProfileAuthFragment fragment = (ProfileAuthFragment) target;
					FormState state = (FormState) value;
					if (Intrinsics.areEqual(state, FormState.Confirm.INSTANCE)) {
						// All seven profile fields are cleared before the confirmation sheet
						// opens; confirming runs EmailNavigation.
						UiExtensionsKt.clearErrors(Preconditions.listOf(new TextInputLayout[]{((ProfileAuthBinding) fragment.getBinding()).tilDob, ((ProfileAuthBinding) fragment.getBinding()).tilLastname,
								((ProfileAuthBinding) fragment.getBinding()).tilAddress, ((ProfileAuthBinding) fragment.getBinding()).tilState, ((ProfileAuthBinding) fragment.getBinding()).tilLga, ((ProfileAuthBinding) fragment.getBinding()).tilGender,
								((ProfileAuthBinding) fragment.getBinding()).tilFirstname}));
						ConfirmSheets.showConfirmSheet(fragment, "Confirmation", "Are you sure the details you entered are correct?",
								new EmailNavigation(fragment));
					} else if (state instanceof FormState.ValidationError) {
						FormState.FieldError type = ((FormState.ValidationError) state).type;
						if (Intrinsics.areEqual(type, FormState.FieldError.DobRequired.INSTANCE)) {
							TextInputLayout tilDob = ((ProfileAuthBinding) fragment.getBinding()).tilDob;
							tilDob.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.FirstnameRequired.INSTANCE)) {
							TextInputLayout tilFirstname = ((ProfileAuthBinding) fragment.getBinding()).tilFirstname;
							tilFirstname.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.GenderRequired.INSTANCE)) {
							TextInputLayout tilGender = ((ProfileAuthBinding) fragment.getBinding()).tilGender;
							tilGender.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.LastnameRequired.INSTANCE)) {
							TextInputLayout tilLastname = ((ProfileAuthBinding) fragment.getBinding()).tilLastname;
							tilLastname.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.AddressRequired.INSTANCE)) {
							TextInputLayout tilAddress = ((ProfileAuthBinding) fragment.getBinding()).tilAddress;
							tilAddress.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.LgaRequired.INSTANCE)) {
							TextInputLayout tilLga = ((ProfileAuthBinding) fragment.getBinding()).tilLga;
							tilLga.setError("Required");
						} else if (Intrinsics.areEqual(type, FormState.FieldError.StateRequired.INSTANCE)) {
							TextInputLayout tilState = ((ProfileAuthBinding) fragment.getBinding()).tilState;
							tilState.setError("Required");
						}
					}
					return;
				}
			default:
				{
					OnBoardingFragment fragment = (OnBoardingFragment) target;
					List list = (List) value;
					OnBoardingAdapter adapter = fragment.adapter;
					// The whole list is replaced and every row is redrawn; no per-item change is
					// reported.
					adapter.items = list;
					adapter.notifyDataSetChanged();
					return;
				}
		}
	}

	@Override
	public void onRefresh() {
		// Only kinds 4 and 7 refresh; any other kind ignores the swipe.
		switch (kind) {
			case 4: app.loans.current.CurrentLoanFragment.refresh((CurrentLoanFragment) target); return;
			case 7: CurrentRequestsFragment.refresh((CurrentRequestsFragment) target); return;
			default: return;
		}
	}

	public FragmentCallbacks(EmailAuthFragment fragment) { this.kind = 0; this.target = fragment; }
	public FragmentCallbacks(ProfileAuthFragment fragment) { this.kind = 1; this.target = fragment; }
	public FragmentCallbacks(TwoPager fragment) { this.kind = 2; this.target = fragment; }
	public FragmentCallbacks(OnBoardingFragment fragment) { this.kind = 8; this.target = fragment; }
	public FragmentCallbacks(CurrentLoanFragment fragment) { this.kind = 4; this.target = fragment; }
	public FragmentCallbacks(OnBoardSheet2 fragment) { this.kind = 5; this.target = fragment; }
	public FragmentCallbacks(Function1 fragment) { this.kind = 9; this.target = fragment; }
	public FragmentCallbacks(CurrentRequestsFragment fragment) { this.kind = 7; this.target = fragment; }
}
