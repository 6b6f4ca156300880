/*
 * Clear and Okay handler for the product details sheet. Mode 0 dismisses the sheet. Any other mode
 * builds and shows a Yes/No confirmation dialog whose Yes button goes to ConfirmDialogListener and
 * whose No button goes to DismissDialogListener.
 */
package app.checkout.sheets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;

import app.ext.UiExtensionsKt;
import app.onboarding.YesNoDialogBinding;

public final class SheetActionListener implements View.OnClickListener {
    public final int mode;
    public final ProductDetailsSheet sheet;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    // A new dialog is built on each click, tied to the sheet's context;
                    // requireContext throws if the sheet is detached.
                    AlertDialog dialog = new AlertDialog.Builder(sheet.requireContext()).create();
                    YesNoDialogBinding binding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(sheet.requireContext()));
                    binding.titleText.setText("Confirmation");
                    ((TextView) binding.yesButton).setText("Yes");
                    ((TextView) binding.noButton).setText("No");
                    binding.contentText.setText("Are you sure you want to continue?");
                    // Being cancelable, the dialog closes on a back press without either button
                    // listener running.
                    dialog.setCancelable(true);
                    // create() has already run, so the window exists here; clearing its background
                    // leaves only the card view's own background visible.
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setView((MaterialCardView) binding.root);
                    FragmentActivity activity = sheet.requireActivity();
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) binding.yesButton).setOnClickListener(new ConfirmDialogListener(dialog, sheet));
                    ((TextView) binding.noButton).setOnClickListener(new DismissDialogListener(dialog));
                    dialog.show();
                    return;
                }
        }
    }

    public SheetActionListener(ProductDetailsSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }
}
