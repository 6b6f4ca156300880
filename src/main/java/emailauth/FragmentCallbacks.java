/*
 * Handles an activity result from an onboarding payment flow. Result code 111 parses the JSON
 * response and hands it to HandlePaymentAuthCoroutine in the sheet's view model. Code 222 parses
 * it and shows its message in an okay-dialog, falling back to the exception's message if parsing
 * fails. The kind set by the constructor decides how target is cast; only kind 5 has behaviour,
 * and the observer and refresh callbacks do nothing.
 */
package emailauth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.google.android.material.textview.MaterialTextView;
import com.miverix.dashboard.card.CardViewModel;
import com.miverix.dashboard.onboard.OnBoardViewModel;
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;
import com.miverix.oboarding.OnBoardingFragment;

import java.io.File;
import java.util.List;

import util.Preconditions;

import kotlin.jvm.internal.Intrinsics;


import app.onboarding.OkayDialogBinding;
import app.dialogs.TextDialogHelper;
import app.card.CardSheetFragment;
import app.card.CardErrorDismissListener;
import app.card.PaymentAuthCoroutine;
import app.loan2.UserIdAndToken;
import app.ext.UiExtensionsKt;
import app.idverify.SelfieSheetFragment;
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
		implements Observer, ActivityResultCallback,
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * This is 5 for the OnBoardSheet2 constructor and 9 for the Function1 one; it is kept with
	 * target so a callback knows how to cast it.
	 */
	public final int kind;
	public final Object target;

	@Override
	public void onActivityResult(Object result) {
		// Kind 9 has no case, so its activity results are ignored.
		switch (kind) {
			case 5:
				{
					OnBoardSheet2 fragment = (OnBoardSheet2) target;
					ActivityResult activityResult = (ActivityResult) result;
					int resultCode = activityResult.getResultCode();
					// Codes other than 111 and 222 do nothing.
					if (resultCode != 111) {
						if (resultCode == 222) {
							Intent data = activityResult.getData();
							if (data != null) {
								String response = data.getStringExtra("response");
								// Everything from the null check to dialog.show() is guarded: a
								// missing response, malformed JSON or a failed cast ends in the
								// catch block instead of escaping the callback.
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
									Intrinsics.checkNotNull(window);
									// Color 0 is fully transparent, so only the inflated card
									// shows.
									window.setBackgroundDrawable(new ColorDrawable(0));
									dialog.setView(binding.getCard());
									FragmentActivity activity = fragment.requireActivity();
									UiExtensionsKt.fitToActivity(dialog, activity);
									((TextView) binding.okayButton).setOnClickListener(new ErrorDismissListener(dialog));
									dialog.show();
								} catch (Exception e) {
									String localizedMessage = e.getLocalizedMessage();
									// With no localized message, the failure is dropped and no
									// dialog appears.
									if (localizedMessage != null) {
										Context context = fragment.requireContext();
										AlertDialog dialog = new AlertDialog.Builder(context).create();
										OkayDialogBinding binding = BindingHelper.inflateBinding(fragment);
										((MaterialTextView) binding.title).setText("Error");
										binding.message.setText(localizedMessage);
										// Builds the same dialog as the try block, through
										// helpers; ErrorDialogHelper sets the transparent
										// background, attaches the card and returns the activity.
										FragmentActivity activity = ErrorDialogHelper.setupErrorDialog(0, TextDialogHelper.setTextAndGetWindow((TextView) binding.okayButton, "Okay", dialog, true), binding, dialog, fragment);
										UiExtensionsKt.fitToActivity(dialog, activity);
										((TextView) binding.okayButton).setOnClickListener(new ExceptionDismissListener(dialog));
										dialog.show();
									}
								}
							}
						}
					} else {
						// The success branch has no try, so a null response or a parse failure
						// throws out of the callback.
						Intent data = activityResult.getData();
						if (data != null) {
							String response = data.getStringExtra("response");
							Intrinsics.checkNotNull(response);
							Object parsed = JsonProvider.gson.fromJson(response, AuthStatusSource.class);
							AuthStatusSource raveResponse = (AuthStatusSource) Preconditions.wrap(AuthStatusSource.class).cast(parsed);
							OnBoardViewModel model = fragment.getViewModel();
							UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
							// mUserIdAndToken must be assigned before this result arrives;
							// otherwise the uninitialized-property exception is thrown.
							if (userIdAndToken == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
								throw null;
							}
							// The parsed response, the sheet's view model and the user id and
							// token go to HandlePaymentAuthCoroutine, launched on the view model.
							ViewModelLauncher.launch(model, false, new HandlePaymentAuthCoroutine(raveResponse, model, userIdAndToken, null), 1);
						}
					}
					return;
				}
		}
	}

	/**
	 * Does nothing for any kind.
	 */
	@Override
	public void onChanged(Object value) {
		// The sign-up screens and the intro observe with their own observers (EmailStateObserver,
		// ProfileStateObserver, SlidesObserver).
	}

	@Override
	public void onRefresh() {
		// Only kind 7 refreshes (the current-loan tab has its own listener); any other kind ignores
		// the swipe.
		switch (kind) {
			// Every kind returns without acting.
			default: return;
		}
	}

	public FragmentCallbacks(OnBoardSheet2 fragment) { this.kind = 5; this.target = fragment; }
	/**
	 * The kind 9 target is stored, but no callback here uses it.
	 */
	public FragmentCallbacks(Function1 fragment) { this.kind = 9; this.target = fragment; }
}
