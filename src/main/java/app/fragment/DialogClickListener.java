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

import app.format.AmountFormatter;
import app.onboarding.YesNoDialogBinding;
import app.ext.UiExtensions;

/**
 * One class serves two buttons, chosen by kind. 0 calls k() on the sheet. Any other value opens
 * the payment confirmation.
 */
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
				sheet.k();
				return;
			}
			default: {
				PayWeeklyFragment fragment = this.fragment;
				// The prompt ends with the fee amount formatted for this fragment.
				String message = d6.e_2.q("Are you sure you want to pay your weekly fee of ",
						AmountFormatter.format(fragment.amount, false, UiExtensions.formatOptions(fragment), 0, 5));
				AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).a();
				YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
				binding.title.setText("Continue");
				((TextView) binding.yesButton).setText("Yes");
				((TextView) binding.noButton).setText("No");
				binding.message.setText(message);
				// Not cancelable, so only Yes or No closes it. Only Yes starts the payment.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				d6.e_2.e(window);
				// Transparent window background, so only the card shows.
				window.setBackgroundDrawable(new ColorDrawable(0));
				dialog.e((MaterialCardView) binding.root);
				FragmentActivity activity = fragment.requireActivity();
				UiExtensions.styleDialog(dialog, activity);
				((TextView) binding.yesButton).setOnClickListener(new YesClickListener(dialog, fragment));
				((TextView) binding.noButton).setOnClickListener(new NoClickListener(dialog));
				dialog.show();
				return;
			}
		}
	}
}
