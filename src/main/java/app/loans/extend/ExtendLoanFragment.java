/*
 * Bottom-sheet fragment that lets a user move the repayment date of a current loan. setupViews
 * subscribes to the ExtendLoanViewModel's states and effects, shows the current due date from
 * response, and wires the new-date field, clear and continue controls to ExtendLoanClickListener
 * with indices 0, 1 and 2. The date field leads through the picker and ShowConfirmDialog to the
 * extend request, and a Success effect enables continue and shows a dialog whose Okay button
 * dismisses the sheet and calls onAction. response must be non-null when setupViews runs, and
 * onAction before any path that invokes it.
 */
package app.loans.extend;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;
import app.onboarding.ExtendLoanBinding;
import app.onboarding.OkayDialogBinding;
import app.util2.AppUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.loans.extend.ExtendLoanViewModel;

import kotlin.jvm.internal.FunctionReference;
import collections.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.state.StateObserver;

import java.util.Date;

import androidx.viewbinding.ViewBindings;

public final class ExtendLoanFragment extends HiltFragmentBase<ExtendLoanBinding> {
    /**
     * The view model is resolved lazily from this fragment's own ViewModelStore:
     * FragmentOwnerProducer returns the fragment and ViewModelStoreProducer reads its store. The
     * null factory producer leaves creation to the default factory, which HiltFragmentBase
     * overrides.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExtendLoanViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), null);
    /**
     * The loan being extended; it supplies the expected repayment date, approval date, loan id and
     * current amount.
     */
    public CurrentLoanResponse.LoanDetails response;
    /**
     * Runs after the sheet is dismissed, from the continue button or from the success dialog's
     * Okay button.
     */
    public Function0<Unit> onAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        this.setStyle(0, R.style.CustomBttmSheetDialogTheme2);
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public void setupViews() {
        // Reading the lazy value here creates or reuses the view model before the handlers
        // subscribe to it.
        ExtendLoanViewModel loanViewModel = (ExtendLoanViewModel) this.viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // The state callback for StateObserver; each ExtendLoanState is cast, its userIdAndToken
        // is read, and Unit is returned.
        final class StateRenderer extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object state, Object continuation) {
                UserIdAndToken userIdAndToken = ((ExtendLoanState) state).userIdAndToken;
                return Unit.INSTANCE;
            }

            public StateRenderer(ExtendLoanFragment fragment) {
                // The arity, useStates name and signature describe the referenced function for
                // Kotlin reflection; they do not change what invoke runs.
                super(2, fragment, ExtendLoanFragment.class, "useStates", "useStates(Lcom/miverix/dashboard/loans/extend/ExtendLoanState;)V", 4);
            }
        }

        final class EffectHandler extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object effect, Object continuation) {
                ExtendLoanEffect loanEffect = (ExtendLoanEffect) effect;
                // receiver is the fragment passed to the FunctionReference constructor, and the
                // handler reaches the binding and context through it.
                ExtendLoanFragment fragment = (ExtendLoanFragment) this.receiver;
                if (loanEffect instanceof ExtendLoanEffect.Success) {
                    MaterialButton continueButton = ((ExtendLoanBinding) fragment.getBinding()).btnContinue;
                    // Continue is enabled on success, so the user can close the sheet and run
                    // onAction through it.
                    UiExtensionsKt.enableView(continueButton);
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                    ((MaterialTextView) binding.titleText).setText("Success");
                    binding.contentText.setText("Your loan extension request is successful.");
                    // ColorDrawable(0) is a fully transparent colour, so setBackgroundDrawable on
                    // the helper's result removes the default background behind the custom dialog
                    // layout.
                    TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, true).setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setView(binding.getRoot());
                    FragmentActivity activity = fragment.requireActivity();
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) binding.okayButton).setOnClickListener(new ConfirmActionClickListener(dialog, fragment));
                    dialog.show();
                } else if (loanEffect instanceof ExtendLoanEffect.Loading) {
                    boolean show = ((ExtendLoanEffect.Loading) loanEffect).show;
                    View pinLoading = ((ExtendLoanBinding) fragment.getBinding()).pinLoading;
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden bar also gives up its
                    // layout space.
                    pinLoading.setVisibility(!show ? 8 : 0);
                } else if (loanEffect instanceof ExtendLoanEffect.Toast) {
                    UiExtensionsKt.showFragmentToast(fragment, ((ExtendLoanEffect.Toast) loanEffect).message);
                }
                return Unit.INSTANCE;
            }

            public EffectHandler(ExtendLoanFragment fragment) {
                super(2, fragment, ExtendLoanFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/loans/extend/ExtendLoanEffect;)V", 4);
            }
        }

        // Both handlers are tied to the view lifecycle owner, so they follow the sheet's view
        // rather than the fragment instance.
        StateObserver.observe(loanViewModel, viewLifecycleOwner, new StateRenderer(this), new EffectHandler(this));
        TextView textView = ((ExtendLoanBinding) this.getBinding()).matDueDate;
        // A null expected repayment date leaves formattedDate null, and the field shows no text.
        // Otherwise a value in yyyy-MM-dd HH:mm:ss form is shown as day, full month name and year.
        String dueDate = this.response.getExpectedRepaymentDate();
        String formattedDate = null;
        if (dueDate != null) {
            Date tempDate = AppUtilsKt.parseDate(dueDate, "yyyy-MM-dd HH:mm:ss", null, 2);
            formattedDate = AppUtilsKt.formatDate(tempDate, "dd MMMM yyyy", null, 2);
        }

        // The listeners attached after this line use index 0 to open the date picker, 1 to only
        // dismiss, and 2 to dismiss and run onAction.
        textView.setText(formattedDate);
        ((ExtendLoanBinding) this.getBinding()).matNewDueDate.setOnClickListener(new ExtendLoanClickListener(this, 0));
        ((ExtendLoanBinding) this.getBinding()).btnClear.setOnClickListener(new ExtendLoanClickListener(this, 1));
        ((ExtendLoanBinding) this.getBinding()).btnContinue.setOnClickListener(new ExtendLoanClickListener(this, 2));
    }

    @Override
    public ExtendLoanBinding createBinding() {
        // The view is inflated with a null parent and attachToRoot false; the root must be a
        // ConstraintLayout for the cast when the binding is built.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.sheet_extend_loan, null, false);
        // The views are bound by hand. Each required child is looked up in turn, and id always
        // holds the one being checked, so the failure message can name the first view that is
        // missing.
        int id = R.id.btn_clear;
        ImageButton btnClear = (ImageButton) ViewBindings.findChildViewById(root, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.btn_continue;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_continue);
            if (continueButton != null) {
                id = R.id.confirm_sheet_body;
                MaterialTextView confirmSheetBody = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.confirm_sheet_body);
                if (confirmSheetBody != null) {
                    id = R.id.confirm_sheet_title;
                    MaterialTextView confirmSheetTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.confirm_sheet_title);
                    if (confirmSheetTitle != null) {
                        id = R.id.lay_verify_work_email;
                        ConstraintLayout infoView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.lay_verify_work_email);
                        if (infoView != null) {
                            id = R.id.mat_due_date;
                            MaterialTextView matDueDate = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mat_due_date);
                            if (matDueDate != null) {
                                id = R.id.mat_new_due_date;
                                MaterialTextView matNewDueDate = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.mat_new_due_date);
                                if (matNewDueDate != null) {
                                    id = R.id.pin_loading;
                                    ProgressBar pinLoading = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pin_loading);
                                    if (pinLoading != null) {
                                        id = R.id.step_content_1;
                                        MaterialTextView stepContent1 = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.step_content_1);
                                        if (stepContent1 != null) {
                                            id = R.id.step_img_2;
                                            ImageView stepImg2 = (ImageView) ViewBindings.findChildViewById(root, R.id.step_img_2);
                                            if (stepImg2 != null) {
                                                id = R.id.step_label_2;
                                                MaterialTextView stepLabel2 = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.step_label_2);
                                                if (stepLabel2 != null) {
                                                    id = R.id.tag1;
                                                    MaterialTextView tag = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tag1);
                                                    if (tag != null) {
                                                        id = R.id.til_new_due;
                                                        MaterialTextView tilNewDue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.til_new_due);
                                                        if (tilNewDue != null) {
                                                            id = R.id.til_old_due;
                                                            MaterialTextView tilOldDue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.til_old_due);
                                                            if (tilOldDue != null) {
                                                                // Reached only when all fourteen child lookups found
                                                                // their view.
                                                                return new ExtendLoanBinding((ConstraintLayout) root, btnClear, continueButton, confirmSheetBody, confirmSheetTitle, infoView, matDueDate, matNewDueDate, pinLoading, stepContent1, stepImg2, stepLabel2, tag, tilNewDue, tilOldDue);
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
        }

        // id still holds the lookup that returned null, and getResourceName turns it into a
        // readable resource name for the exception.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Bottom-sheet state changes cause no reaction here.
     */
    @Override
    public void onSheetStateChanged(int newState) {
    }
}
