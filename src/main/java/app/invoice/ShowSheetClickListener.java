/*
 * On click, opens an OnBoardSheet2 in loan mode on the invoice sheet's child fragment manager,
 * with an InvoiceToggleHandler for the sheet as its dismiss listener, and then dismisses the
 * stored alert dialog.
 */
package app.invoice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import onboard.OnBoardSheet2;

public final class ShowSheetClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final InvoiceSheetFragment fragment;

    public ShowSheetClickListener(AlertDialog dialog, InvoiceSheetFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final InvoiceSheetFragment sheet = this.fragment;

        int i = InvoiceSheetFragment.ZERO;

        final OnBoardSheet2 onBoardSheet = new OnBoardSheet2();

        final InvoiceToggleHandler isvisible = new InvoiceToggleHandler(sheet);

        d6.e_2.k(isvisible, "dismissed");
        onBoardSheet.setDismissListener(isvisible);

        onBoardSheet.setLoan(true);
        // Using the child fragment manager ties the new sheet to the invoice sheet's lifetime
        // rather than to the activity's.
        final FragmentManager childFragmentManager = sheet.getChildFragmentManager();
        d6.e_2.i(childFragmentManager, "childFragmentManager");
        onBoardSheet.showSheet(childFragmentManager);

        this.dialog.dismiss();
    }
}
