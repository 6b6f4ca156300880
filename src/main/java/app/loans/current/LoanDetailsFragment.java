/*
 * Gives the current-loan tab's listeners and sheets one abstract handle: the view model, three
 * sheet launchers and the user's id and token. A static refresh goes first through the view model,
 * then through the binding's root.
 */
package app.loans.current;

import app.loan2.UserIdAndToken;
import app.onboarding.FragmentLoanCurrentBinding;

import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel;

/**
 * The current-loan tab as its click listeners and sheets' callbacks see it (CurrentLoanFragment is
 * the one subclass): the signed-in user, its view model and the sheets it opens.
 */
public abstract class LoanDetailsFragment extends ViewBindingHiltFragment<FragmentLoanCurrentBinding> {
    public static final int DEFAULT_VALUE = 0;

    /** Set from state before any loan action can run; the pay-back and vouch sheets read it. */
    public UserIdAndToken mUserIdAndToken;

    public abstract CurrentLoanViewModel getLoanViewModel();

    public abstract void showInvoiceSheet();

    public abstract void showConfirmSheet();

    public abstract void showAddVouchersSheet();

    /** A pull to refresh: the user and the current loan are loaded again and the spinner stops. */
    public static void refresh(LoanDetailsFragment fragment) {
        fragment.getLoanViewModel().getUserDetailsAndToken(false);
        // Posting runs the runnable later on the main thread, after the reload has been started,
        // rather than inside this call.
        fragment.getBinding().root.post(new RefreshOrClipboardRunnable(fragment));
    }
}
