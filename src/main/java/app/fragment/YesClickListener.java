package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.ViewModelLaunch;
import app.loan2.LoanResponse;

import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel;

/**
 * Confirms the weekly payment. It launches PayWeeklyJob with the fragment's amount and current
 * loan id, then closes the dialog.
 */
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
		String amount = this.fragment.amount;
		LoanResponse.CurrentLoanResponse currentLoan = this.fragment.responseCurrentLoan;
		// Without a current loan this throws before launching anything, so the dialog stays open.
		if (currentLoan == null) {
			d6.e_2.s("responseCurrentLoan");
			throw null;
		}
		String loanId = currentLoan.getLoanId();
		ViewModelLaunch.launch(model, false, new PayWeeklyJob(model, amount, loanId, null), 1);
		this.dialog.dismiss();
	}
}
