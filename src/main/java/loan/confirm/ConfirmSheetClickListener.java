/*
 * Handles ConfirmLoanSheet's three buttons with one class, choosing the behaviour by the action
 * code fixed at construction. The confirm path reads userId and loanRequest from the sheet. It
 * then shows a PinSheetFragment on the parent fragment manager under the tag ConfirmationSheet,
 * passing the order id as reference, a callback that ignores its string and a SubmitLoanCallback
 * for the sheet.
 */
package loan.confirm;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.pin.PinSheetFragment;
import loan.LoanRequest;

public final class ConfirmSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmLoanSheet sheet;

    @Override
    public final void onClick(View view) {
        // Action 1 opens the confirmation sheet; every other action dismisses this sheet.
        switch (this.action) {
            case 0:
                {
                    this.sheet.dismiss();
                    return;
                }
            case 1:
                {
                    ConfirmLoanSheet sheet = this.sheet;
                    // Both fields are checked before the PIN sheet is built. If either is unset,
                    // the click ends in a throw and nothing is shown.
                    String userId = sheet.userId;
                    if (userId == null) {
                        d6.e_2.s("userId");
                        throw null;
                    }
                    // The parent manager is used so the PIN sheet is added alongside this sheet
                    // rather than as its child.
                    FragmentManager parentFragmentManager = sheet.getParentFragmentManager();
                    d6.e_2.i(parentFragmentManager, "parentFragmentManager");
                    LoanRequest request = sheet.loanRequest;
                    if (request == null) {
                        d6.e_2.s("loanRequest");
                        throw null;
                    }
                    String reference = request.orderId;
                    new PinSheetFragment(userId, reference, new NoOpStringCallback(), new SubmitLoanCallback(sheet))
                            .show(parentFragmentManager, "ConfirmationSheet");
                    return;
                }
            default:
                {
                    this.sheet.dismiss();
                    return;
                }
        }
    }

    public ConfirmSheetClickListener(ConfirmLoanSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
