/*
 * Gives an alert dialog's window the given background color, sets the okay-dialog binding's root
 * as its view, and returns the fragment's host activity. requireActivity throws if the fragment is
 * detached, and nothing here shows the dialog.
 */
package app.invoice;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.onboarding.OkayDialogBinding;

public final class DialogUtils {
    public static FragmentActivity configureDialog(int color, Window window, OkayDialogBinding binding, AlertDialog dialog, InvoiceSheetFragment fragment) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setView(binding.getRoot());
        FragmentActivity lifecycleOwner2 = fragment.requireActivity();
        return lifecycleOwner2;
    }
}
