package emailauth;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.onboarding.OkayDialogBinding;

import onboard.OnBoardSheet2;

/**
 * Sets the dialog window background, attaches the binding's view to the
 * dialog and returns the fragment's activity.
 */
public final class ErrorDialogHelper {
    /**
     * bgColor is an ARGB int, so 0 gives a transparent window. setView must run before the dialog
     * is shown. requireActivity throws when the fragment is detached.
     */
    public static FragmentActivity setupErrorDialog(int bgColor, Window window, OkayDialogBinding binding, AlertDialog dialog, OnBoardSheet2 fragment) {
        window.setBackgroundDrawable(new ColorDrawable(bgColor));
        dialog.setView(binding.getCard());
        return fragment.requireActivity();
    }
}
