/*
 * Bottom sheet that offers two ways to repay the current loan: the whole loan or weekly.
 * setupViews installs a loading sheet and gives the close, positive and negative buttons of the
 * binding a SheetClickListener with index 0, 1 and 2. createBinding builds that binding from the
 * sheet_choose_pay layout, and HiltSheetBase handles context wrapping and injection. Whoever shows
 * the sheet must assign currentLoan, userSession and onDone first, because the listeners and
 * DoneAction read them when a button is tapped.
 */
package app.payback.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;

import app.onboarding.ButtonPanelBinding;

import app.sheet.LoadingSheet;

import androidx.viewbinding.ViewBindings;

public final class PayBackSheetFragment extends HiltSheetBase {
    public static final int DEFAULT_INDEX;
    /**
     * Read when the pay buttons are tapped: SheetClickListener throws if currentLoan or
     * userSession is still null, and DoneAction throws if onDone is.
     */
    public CurrentLoanResponse.LoanDetails currentLoan;
    public UserIdAndToken userSession;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public void setupViews() {
        setLoadingSheet(new LoadingSheet(null, 1));
        ButtonPanelBinding binding = (ButtonPanelBinding) getBinding();
        // The index selects the action in SheetClickListener: 0 dismisses, 1 opens the full
        // repayment sheet, and 2 falls into the default branch, which opens the weekly payment
        // sheet.
        binding.closeButton.setOnClickListener(new SheetClickListener(this, 0));
        binding.positiveButton.setOnClickListener(new SheetClickListener(this, 1));
        binding.negativeButton.setOnClickListener(new SheetClickListener(this, 2));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment applies it when it builds its
        // dialog, which happens later.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public void onSheetStateChanged(int newState) {

    }

    // Binds the views by id; a missing one is reported by its resource name.
    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        // Inflated with no parent and without attaching; the root must be a ConstraintLayout,
        // because it is cast to one when the binding is built.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_choose_pay, null, false);
        // id always names the view being looked up, so the first null lookup leaves its id for the
        // error. For example, if btn_pay_weekly is absent, id is R.id.btn_pay_weekly and the
        // exception names that resource.
        int id = R.id.btn_clear;
        ImageButton btnClear = ViewBindings.findChildViewById(view, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.btn_pay_loan;
            MaterialButton btnPayLoan = ViewBindings.findChildViewById(view, R.id.btn_pay_loan);
            if (btnPayLoan != null) {
                id = R.id.btn_pay_weekly;
                MaterialButton btnPayWeekly = ViewBindings.findChildViewById(view, R.id.btn_pay_weekly);
                if (btnPayWeekly != null) {
                    id = R.id.op_content_1;
                    MaterialTextView opContent1 = ViewBindings.findChildViewById(view, R.id.op_content_1);
                    if (opContent1 != null) {
                        id = R.id.op_content_2;
                        MaterialTextView opContent2 = ViewBindings.findChildViewById(view, R.id.op_content_2);
                        if (opContent2 != null) {
                            id = R.id.op_label_1;
                            MaterialTextView opLabel1 = ViewBindings.findChildViewById(view, R.id.op_label_1);
                            if (opLabel1 != null) {
                                id = R.id.op_label_2;
                                MaterialTextView opLabel2 = ViewBindings.findChildViewById(view, R.id.op_label_2);
                                if (opLabel2 != null) {
                                    id = R.id.textview1;
                                    TextView textView1 = ViewBindings.findChildViewById(view, R.id.textview1);
                                    if (textView1 != null) {
                                        id = R.id.textview2;
                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.textview2);
                                        if (textView2 != null) {
                                            // Reached only when all nine children were found; the
                                            // argument order must match ButtonPanelBinding's
                                            // constructor.
                                            return new ButtonPanelBinding((ConstraintLayout) view, btnClear,
                                                    btnPayLoan, btnPayWeekly, opContent1, opContent2, opLabel1,
                                                    opLabel2, textView1, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the failing id is the one assigned just before
        // it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
