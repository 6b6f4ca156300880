/*
 * Prepares a dialog. It sets the window background to a ColorDrawable of the given color and puts
 * the binding's card view in the dialog. It then returns the fragment's activity, and
 * requireActivity throws if the fragment is not attached.
 */
package app.util2;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.onboarding.OkayDialogBinding;
import com.miverix.dashboard.shop.ShopFragment;

public final class SheetStyler {
    public static androidx.fragment.app.FragmentActivity applyWindowStyle(
            int transparentColor,
            Window window,
            OkayDialogBinding binding,
            androidx.appcompat.app.AlertDialog dialog,
            ShopFragment fragment
    ) {
        window.setBackgroundDrawable(new ColorDrawable(transparentColor));
        dialog.setView(binding.getCard());

        return fragment.requireActivity();
    }
}
