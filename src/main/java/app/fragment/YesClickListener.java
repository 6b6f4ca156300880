/*
 * Starts the weekly-fee payment on Yes, then closes the confirmation dialog.
 */
package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.viewmodel.ViewModelLauncher;
import app.loan2.CurrentLoanResponse;

import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel;

public final class YesClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final PayWeeklyFragment fragment;

	public YesClickListener(AlertDialog dialog, PayWeeklyFragment payWeeklyFragment) {
		this.dialog = dialog;
		this.fragment = payWeeklyFragment;
	}

	@Override
	public final void onClick(View view) {
		PayWeeklyViewModel model = this.fragment.getViewModel();
		String amount = this.fragment.weeklyRate;
		CurrentLoanResponse.LoanDetails currentLoan = this.fragment.responseCurrentLoan;
		// Without a current loan the click ends in an exception, so no payment starts and the
		// dialog stays open.
		if (currentLoan == null) {
			d6.e_2.s("responseCurrentLoan");
			throw null;
		}
		String loanId = currentLoan.getLoanId();
		// The coroutine gets the view model, the weekly rate as the amount, and the loan id. The
		// dialog closes only after the coroutine is launched.
		ViewModelLauncher.launch(model, false, new PayWeeklyFeeCoroutine(model, amount, loanId, null), 1);
		this.dialog.dismiss();
	}
}
