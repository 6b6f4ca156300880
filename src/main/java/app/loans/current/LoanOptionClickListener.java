/*
 * Click handler for one loan's actions, chosen by the type code given at construction. Code 0
 * shows a yes/no dialog whose Yes button runs CancelLoanConfirmListener. Codes 1, 2 and 3 open the
 * pay-back, extend-loan and loan-details sheets, and any other code opens the ElvoLio request
 * sheet. Each sheet is shown in the fragment's child fragment manager under its own tag, then
 * appended to DashboardFragment.EMPTY_INSTANCE.childCallbacks. Code 1 and the default branch need
 * mUserIdAndToken and throw while it is null. The callbacks handed to the sheets lead back to the
 * fragment.
 */
package app.loans.current;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.miverix.dashboard.DashboardFragment;

import app.ext.UiExtensionsKt;
import app.loan2.CurrentLoanResponse.LoanDetails;
import app.loan2.UserIdAndToken;
import app.elvolio.ElvoLioRequestSheet;
import app.loans.extend.ExtendLoanFragment;
import app.onboarding.YesNoDialogBinding;
import app.payback.sheet.PayBackSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import loan.details.LoanDetailsSheet;

public final class LoanOptionClickListener implements View.OnClickListener {
    /**
     * Action code; any value outside 0 to 3 falls to the ElvoLio branch.
     */
    public final int type;
    public final LoanDetailsFragment fragment;
    public final LoanDetails loan;

    public LoanOptionClickListener(LoanDetailsFragment loanDetailsFragment, LoanDetails loanDetails, int i) {
        this.type = i;
        this.fragment = loanDetailsFragment;
        this.loan = loanDetails;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoanDetailsFragment loanDetailsFragment = this.fragment;
                LoanDetails loanDetails = this.loan;
                int i = LoanDetailsFragment.DEFAULT_VALUE;
                // Throws before any UI work if the fragment or loan is null; every case begins
                // with the same checks.
                Intrinsics.checkNotNullParameter(loanDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(loanDetails, "$responseCurrentLoan");
                // The dialog is created but not shown; its view, listeners and window background
                // are all set before show at the end.
                AlertDialog create = new AlertDialog.Builder(loanDetailsFragment.requireContext()).create();
                YesNoDialogBinding inflateDialog = YesNoDialogBinding.inflateDialog(LayoutInflater.from(loanDetailsFragment.requireContext()));
                inflateDialog.titleText.setText("Confirm");
                ((TextView) inflateDialog.yesButton).setText("Yes");
                ((TextView) inflateDialog.noButton).setText("No");
                inflateDialog.contentText.setText("Are you sure you want to cancel your loan request?");
                // A back press or an outside tap closes the dialog without cancelling the loan,
                // the same outcome as No.
                create.setCancelable(true);
                Window window = create.getWindow();
                Intrinsics.checkNotNull(window);
                // Color 0 is fully transparent, so only the inflated layout is visible around the
                // content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                create.setView(inflateDialog.getRoot());
                FragmentActivity requireActivity = loanDetailsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Registers the dialog with the hosting activity; requireActivity throws if the
                // fragment is not attached.
                UiExtensionsKt.attachUserInteractionCallback(create, requireActivity);
                ((TextView) inflateDialog.yesButton).setOnClickListener(new CancelLoanConfirmListener(create, loanDetailsFragment, loanDetails));
                ((TextView) inflateDialog.noButton).setOnClickListener(new DialogDismissClickListener(create));
                // No only dismisses; nothing is sent to the view model on that path.
                create.show();
                return;
            case 1:
                LoanDetailsFragment loanDetailsFragment2 = this.fragment;
                LoanDetails loanDetails2 = this.loan;
                int i2 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(loanDetails2, "$responseCurrentLoan");
                PayBackSheetFragment payBackSheetFragment = new PayBackSheetFragment();
                // Reads the field directly; it stays null until the fragment assigns it, so
                // choosing this action before the session is loaded throws.
                UserIdAndToken userIdAndToken = loanDetailsFragment2.mUserIdAndToken;
                if (userIdAndToken != null) {
                    // Passed as onDone; when invoked, it shows the payment-success dialog, whose
                    // Okay button reloads the loans.
                    PaymentSuccessDialogAction onDone = new PaymentSuccessDialogAction(loanDetailsFragment2);
                    payBackSheetFragment.userSession = userIdAndToken;
                    payBackSheetFragment.currentLoan = loanDetails2;
                    payBackSheetFragment.onDone = onDone;
                    FragmentManager childFragmentManager = loanDetailsFragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    payBackSheetFragment.show(childFragmentManager, "PayBackSheet");
                    // Every click appends another entry to this shared list, even for the same
                    // sheet type.
                    DashboardFragment.EMPTY_INSTANCE.childCallbacks.add(payBackSheetFragment);
                    return;
                }
                // With a null session the sheet is never shown; this call throws, and the throw
                // null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                throw null;
            case 2:
                LoanDetailsFragment loanDetailsFragment3 = this.fragment;
                LoanDetails loanDetails3 = this.loan;
                int i3 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment3, "this$0");
                Intrinsics.checkNotNullParameter(loanDetails3, "$responseCurrentLoan");
                ExtendLoanFragment extendLoanFragment = new ExtendLoanFragment();
                // Passed as onAction; when invoked, it reloads user details and token with false.
                RefreshLoansAction onAction = new RefreshLoansAction(loanDetailsFragment3);
                extendLoanFragment.response = loanDetails3;
                extendLoanFragment.onAction = onAction;
                FragmentManager childFragmentManager2 = loanDetailsFragment3.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                extendLoanFragment.show(childFragmentManager2, "ExtendLoanSheet");
                DashboardFragment.EMPTY_INSTANCE.childCallbacks.add(extendLoanFragment);
                return;
            case 3:
                LoanDetailsFragment loanDetailsFragment4 = this.fragment;
                LoanDetails loanDetails4 = this.loan;
                int i4 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment4, "this$0");
                Intrinsics.checkNotNullParameter(loanDetails4, "$responseCurrentLoan");
                LoanDetailsSheet loanDetailsSheet = new LoanDetailsSheet();
                // Only the loan is passed; this sheet gets no callback and no session.
                loanDetailsSheet.responseCurrentLoan = loanDetails4;
                FragmentManager childFragmentManager3 = loanDetailsFragment4.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                // This sheet's tag is ConfirmLoanSheet, which does not match its class name; any
                // tag lookup must use that string.
                loanDetailsSheet.show(childFragmentManager3, "ConfirmLoanSheet");
                DashboardFragment.EMPTY_INSTANCE.childCallbacks.add(loanDetailsSheet);
                return;
            default:
                LoanDetailsFragment loanDetailsFragment5 = this.fragment;
                LoanDetails loanDetails5 = this.loan;
                int i5 = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment5, "this$0");
                Intrinsics.checkNotNullParameter(loanDetails5, "$responseCurrentLoan");
                UserIdAndToken userIdAndToken2 = loanDetailsFragment5.mUserIdAndToken;
                if (userIdAndToken2 != null) {
                    // Only the token is taken from the session; the user id is not passed to this
                    // sheet.
                    String str2 = userIdAndToken2.token;
                    String loanId = loanDetails5.getLoanId();
                    ElvoLioRequestSheet elvoLioRequestSheet = new ElvoLioRequestSheet();
                    // Passed as onDismiss; when invoked, it opens the fragment's add-vouchers
                    // sheet.
                    LoanUpdateAction onDismiss = new LoanUpdateAction(loanDetailsFragment5);
                    // A null token or loan id throws here, before the sheet is configured.
                    Intrinsics.checkNotNullParameter(str2, "token");
                    Intrinsics.checkNotNullParameter(loanId, "loanId");
                    elvoLioRequestSheet.token = str2;
                    elvoLioRequestSheet.loanId = loanId;
                    elvoLioRequestSheet.onDismiss = onDismiss;
                    FragmentManager childFragmentManager4 = loanDetailsFragment5.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
                    elvoLioRequestSheet.show(childFragmentManager4, "ElvoLioRequestSheet");
                    DashboardFragment.EMPTY_INSTANCE.childCallbacks.add(elvoLioRequestSheet);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                throw null;
        }
    }
}
