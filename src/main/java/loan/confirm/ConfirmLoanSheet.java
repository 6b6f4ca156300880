/*
 * Shows a loan confirmation bottom sheet. createBinding inflates the layout and looks up every
 * required view. setupViews fills the amount, rate and date from loanRequest, wires three buttons
 * and collects the view model's applyState. The caller must set loanRequest and userId before the
 * views are set up or the confirm button is pressed; each read of an unset field ends in a throw.
 * The view model comes lazily from this fragment's own ViewModelStore. The confirm button opens a
 * PinSheetFragment holding a SubmitLoanCallback, which submits the loan when called with true.
 */
package loan.confirm;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.ext.UiExtensionsKt;
import app.onboarding.ListItemBinding;
import app.sheet.LoadingSheet;
import app.util.StringExtensions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel;

import loan.LoanRequest;

public final class ConfirmLoanSheet extends BaseBindingSheet<ListItemBinding> {

    /**
     * Read for the amount, rate and date shown, and on confirm for the order id and the submission
     * fields.
     */
    public LoanRequest loanRequest;

    /**
     * Passed to the PIN sheet on confirm.
     */
    public String userId;

    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> action;

    /**
     * Lazy, so the view model is looked up on the first getValue and then reused. The store comes
     * from ViewModelStoreProvider, which asks OwnerFragmentProvider for the owner; that provider
     * returns this sheet.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfirmLoanViewModel.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), null);

    public static final int STABLE = 0;

    @Override
    public void setupViews() {
        this.loadingSheet = new LoadingSheet((String) null, 1);
        // The same applyState flow that SubmitLoanCallback sets to Loading is collected here, so
        // submission progress reaches this sheet.
        kotlinx.coroutines.flow.StateFlow<LoanConfirmState> state = ((ConfirmLoanViewModel) viewModel.getValue()).applyState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        d6.e_2.i(viewLifecycleOwner, "viewLifecycleOwner");
        // The lambda builds a ConfirmLoanSheetCollector from the view lifecycle owner, the flow
        // and this sheet, then collects with it. Its scope is the view lifecycle's scope, which is
        // cancelled when the sheet's view is destroyed.
        v9.a_2.n(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, continuation) -> new ConfirmLoanSheetCollector(viewLifecycleOwner, state, this).collect(continuation), 3, null);
        ListItemBinding binding = (ListItemBinding)this.getBinding();
        TextView bodyText = binding.bodyText;
        LoanRequest request = this.loanRequest;
        // loanRequest is re-read and re-checked before each use; an unset field ends in throw null
        // before any text is set.
        if (request == null) {
            d6.e_2.s("loanRequest");
            throw null;
        }

        // Amount and, below, rate are formatted with this fragment's SIM country code.
        bodyText.setText((CharSequence)StringExtensions.formatAmount(request.amount, false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));
        TextView footerText = binding.footerText;
        request = this.loanRequest;
        if (request == null) {
            d6.e_2.s("loanRequest");
            throw null;
        }

        footerText.setText((CharSequence)StringExtensions.formatAmount(request.rate, false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));
        TextView subtitleText = binding.subtitleText;
        request = this.loanRequest;
        if (request == null) {
            d6.e_2.s("loanRequest");
            throw null;
        }

        // The date string is shown as stored, without formatting.
        subtitleText.setText((CharSequence)request.date);
        // The action codes select the behaviour in ConfirmSheetClickListener: code 1 confirms, and
        // codes 0 and 2 dismiss the sheet.
        binding.titleText.setOnClickListener(new ConfirmSheetClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ConfirmSheetClickListener(this, 1));
        binding.closeButton.setOnClickListener(new ConfirmSheetClickListener(this, 2));
    }

    @Override
    public ListItemBinding createBinding() {
        // Inflated without a parent. The root must be a ConstraintLayout, since it is cast to one
        // below.
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.sheet_confirm_new_loan, null, false);
        // id always names the view currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs with that id, so a missing btn_proceed produces a message
        // ending in btn_proceed's full resource name.
        int id = R.id.btn_back;
        MaterialTextView btnBack = ViewBindings.findChildViewById(v, R.id.btn_back);

        if (btnBack != null) {
            id = R.id.btn_clear;
            ImageButton btnClear = ViewBindings.findChildViewById(v, R.id.btn_clear);

            if (btnClear != null) {
                id = R.id.btn_proceed;
                MaterialButton btnProceed = ViewBindings.findChildViewById(v, R.id.btn_proceed);
                if (btnProceed != null) {
                    id = R.id.mat_due_date;
                    MaterialTextView matDueDate = ViewBindings.findChildViewById(v, R.id.mat_due_date);
                    if (matDueDate != null) {
                        id = R.id.mat_loan_amount;
                        MaterialTextView matLoanAmount = ViewBindings.findChildViewById(v, R.id.mat_loan_amount);
                        if (matLoanAmount != null) {
                            id = R.id.mat_loan_interest;
                            MaterialTextView matLoanInterest = ViewBindings.findChildViewById(v, R.id.mat_loan_interest);
                            if (matLoanInterest != null) {
                                id = R.id.n1;
                                MaterialTextView n1 = ViewBindings.findChildViewById(v, R.id.n1);
                                if (n1 != null) {
                                    id = R.id.n2;
                                    MaterialTextView n2 = ViewBindings.findChildViewById(v, R.id.n2);
                                    if (n2 != null) {
                                        id = R.id.textview1;
                                        TextView textview1 = ViewBindings.findChildViewById(v, R.id.textview1);
                                        if (textview1 != null) {
                                            id = R.id.til_currency1;
                                            MaterialTextView tilCurrency1 = ViewBindings.findChildViewById(v, R.id.til_currency1);
                                            if (tilCurrency1 != null) {
                                                id = R.id.til_due;
                                                MaterialTextView tilDue = ViewBindings.findChildViewById(v, R.id.til_due);
                                                if (tilDue != null) {
                                                    id = R.id.til_info;
                                                    MaterialTextView tilInfo = ViewBindings.findChildViewById(v, R.id.til_info);
                                                    if (tilInfo != null) {
                                                        id = R.id.til_interest;
                                                        MaterialTextView tilInterest = ViewBindings.findChildViewById(v, R.id.til_interest);
                                                        if (tilInterest != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found.
                                                            return new ListItemBinding((ConstraintLayout)v, matLoanAmount, btnClear, btnProceed, n1, matLoanInterest, n2, tilCurrency1, matDueDate, textview1, tilDue, btnBack, tilInfo, tilInterest);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the custom bottom sheet theme changes the
        // look.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public void onSheetStateChanged(int state) {
    }
}
