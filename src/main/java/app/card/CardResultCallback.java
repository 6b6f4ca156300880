/*
 * Handles the card sheet's activity result by reading the result code and, for the two codes it
 * knows, the JSON "response" extra, which Gson parses into AuthStatusSource. One code hands the
 * parsed response, the fragment's view model and its mUserIdAndToken to PaymentAuthCoroutine
 * through ViewModelLauncher. The other builds an Okay dialog that shows the parsed message. The
 * fragment is held as an Object and cast back on each result.
 */
package app.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.miverix.dashboard.card.CardViewModel;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.loan2.UserIdAndToken;
import app.onboarding.OkayDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import payment.AuthStatusSource;
import viewmodel.ViewModelLauncher;

/**
 * The card checkout's answer to the card sheet (moved out of FragmentCallbacks, kind 3).
 */
public final class CardResultCallback implements ActivityResultCallback {
	/**
	 * Always a CardSheetFragment, since the only constructor takes one, so the cast in
	 * onActivityResult cannot fail.
	 */
	public final Object target;

	public CardResultCallback(CardSheetFragment fragment) {
		this.target = fragment;
	}

	@Override
	public void onActivityResult(Object result) {
					CardSheetFragment fragment = (CardSheetFragment) target;
					ActivityResult activityResult = (ActivityResult) result;
					int resultCode = activityResult.getResultCode();
					// Result code 111 parses the "response" extra and starts payment
					// authorisation, 222 shows the response message in an error dialog, and any
					// other code is ignored. Both paths do nothing when the result has no Intent.
					if (resultCode != 111) {
						if (resultCode == 222) {
							Intent data = activityResult.getData();
							if (data != null) {
								String response = data.getStringExtra("response");
								// A result with data but no "response" extra throws here instead
								// of showing a dialog.
								Intrinsics.checkNotNull(response);
								// There is no catch in this branch, so a response that fails to
								// parse, or has no data, throws out of the callback.
								String message = new Gson().fromJson(response, AuthStatusSource.class).getData().getMessage();
								// requireContext and requireActivity below throw
								// IllegalStateException if the fragment is no longer attached when
								// the result arrives.
								Context context = fragment.requireContext();
								AlertDialog dialog = new AlertDialog.Builder(context).create();
								OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
								((MaterialTextView) binding.titleText).setText("Error");
								binding.contentText.setText(message);
								// Colour 0 is fully transparent, so only the inflated card is
								// visible around the dialog content.
								TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, true).setBackgroundDrawable(new ColorDrawable(0));
								// setView has to run before show(), which is why the view is
								// attached while the dialog is still being built.
								dialog.setView(binding.getCard());
								FragmentActivity activity = fragment.requireActivity();
								UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
								((TextView) binding.okayButton).setOnClickListener(new CardErrorDismissListener(dialog));
								dialog.show();
							}
						}
					} else {
						Intent data = activityResult.getData();
						if (data != null) {
							String response = data.getStringExtra("response");
							Intrinsics.checkNotNull(response);
							// Unlike the error path, only the whole parsed object is kept here;
							// its message is not read.
							AuthStatusSource raveResponse = new Gson().fromJson(response, AuthStatusSource.class);
							CardViewModel model = fragment.getViewModel();
							UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
							// mUserIdAndToken must be assigned before a 111 result arrives;
							// otherwise this throws an UninitializedPropertyAccessException naming
							// the field.
							if (userIdAndToken == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
								throw null;
							}
							// The coroutine receives the parsed response, the same model it is
							// launched on, and the user checked just above.
							ViewModelLauncher.launch(model, false, new PaymentAuthCoroutine(raveResponse, model, userIdAndToken, null), 1);
						}
					}
	}
}
