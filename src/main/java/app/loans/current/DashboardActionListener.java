/*
 * Click listener whose type code, fixed at construction, picks which LoanDetailsFragment sheet to
 * open.
 */
package app.loans.current;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardActionListener implements View.OnClickListener {
    public final int type;
    public final LoanDetailsFragment fragment;

    public DashboardActionListener(LoanDetailsFragment loanDetailsFragment, int i) {
        this.type = i;
        this.fragment = loanDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the invoice sheet and 1 the confirm sheet; any other value, such as 2 or -1,
        // opens the add-vouchers sheet.
        switch (this.type) {
            case 0:
                LoanDetailsFragment loanDetailsFragment = this.fragment;
                int i = LoanDetailsFragment.DEFAULT_VALUE;
                // Throws if the fragment is null, so no sheet method is reached without one; each
                // case begins with the same check.
                Intrinsics.checkNotNullParameter(loanDetailsFragment, "this$0");
                loanDetailsFragment.showInvoiceSheet();
                return;
            case 1:
                LoanDetailsFragment loanDetailsFragment2 = this.fragment;
                int i2 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment2, "this$0");
                loanDetailsFragment2.showConfirmSheet();
                return;
            default:
                LoanDetailsFragment loanDetailsFragment3 = this.fragment;
                int i3 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment3, "this$0");
                loanDetailsFragment3.showAddVouchersSheet();
                return;
        }
    }
}
