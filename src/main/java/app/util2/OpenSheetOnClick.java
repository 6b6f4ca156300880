/*
 * Click listener that shows an OnBoardSheet2 on the shop fragment, gives it the shared no-op
 * dismissal handler, then dismisses the dialog.
 */
package app.util2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miverix.dashboard.shop.ShopFragment;

import onboard.OnBoardSheet2;

public final class OpenSheetOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final ShopFragment fragment;

    public OpenSheetOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        OnBoardSheet2 sheet = new OnBoardSheet2();
        sheet.dismissed = DismissedHandler.INSTANCE;
        sheet.openedFromDialog = true;
        // Uses the child fragment manager, unlike the address sheet, so this sheet belongs to the
        // shop fragment itself.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        sheet.showSheet(childFragmentManager);
        this.dialog.dismiss();
    }
}
