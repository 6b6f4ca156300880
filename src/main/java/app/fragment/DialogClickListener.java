/*
 * Handles clicks for the pay-weekly sheet: kind 0 closes the sheet, and any other kind opens a
 * dialog that asks the user to confirm paying the weekly fee. The dialog's Yes button goes to
 * YesClickListener, which starts the payment, and No goes to NoClickListener, which only closes
 * it.
 */
package app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import app.util.StringExtensions;
import app.onboarding.YesNoDialogBinding;
import app.ext.UiExtensionsKt;

public final class DialogClickListener implements View.OnClickListener {
	public final PayWeeklyFragment fragment;
	public final int kind;

	public DialogClickListener(PayWeeklyFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				BottomSheetDialogFragment sheet = this.fragment;
				sheet.dismiss();
				return;
			}
			default: {
				PayWeeklyFragment fragment = this.fragment;
				// The prompt is built from the fixed text and the weekly rate, formatted with the
				// fragment's SIM country code.
				String message = d6.e_2.q("Are you sure you want to pay your weekly fee of ",
						StringExtensions.formatAmount(fragment.weeklyRate, false, UiExtensionsKt.fragmentSimCountryCode(fragment), 0, 5));
				AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
				YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
				binding.titleText.setText("Continue");
				((TextView) binding.yesButton).setText("Yes");
				((TextView) binding.noButton).setText("No");
				binding.contentText.setText(message);
				// The dialog is not cancelable, so back presses and outside taps cannot close it;
				// only Yes or No do.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				d6.e_2.e(window);
				// Color 0 is fully transparent, so only the card view's own shape shows.
				window.setBackgroundDrawable(new ColorDrawable(0));
				dialog.setView((MaterialCardView) binding.rootView);
				FragmentActivity activity = fragment.requireActivity();
				UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
				((TextView) binding.yesButton).setOnClickListener(new YesClickListener(dialog, fragment));
				((TextView) binding.noButton).setOnClickListener(new NoClickListener(dialog));
				dialog.show();
				return;
			}
		}
	}
}
