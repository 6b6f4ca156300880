/*
 * Bottom sheet for preparing a loan against an invoice: it shows the invoice total, receives the
 * user session and weekly rate from SyviLioViewModel, lets the user pick a repayment date within
 * about two months, and then opens a ConfirmLoanSheet with the assembled LoanRequest. The caller
 * must set invoice and doneCallback before the sheet is set up or confirmed. Picking a date stores
 * dueDate and interest, and both the confirmation dialog and the continue button pass them to
 * sendLoanRequest. A confirmed loan sheet runs doneCallback and closes this sheet.
 */
package app.syvilio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.loans.mandate.SyviLioViewModel;

import app.loan2.UserIdAndToken;
import app.loan2.WeeklyRate;

import kotlin.collections.CollectionsKt;

import loan.confirm.ConfirmLoanSheet;

import databinding.SheetPrepareNewLoanBinding;
import app.onboarding.YesNoDialogBinding;

import app.util2.AppUtilsKt;

import app.dialogs.WindowColorHelper;
import app.dialogs.MaterialTextDialogHelper;

import app.ext.DatePickerListener;
import app.ext.DismissListener;
import app.ext.SheetEvent;
import app.ext.UiExtensionsKt;

import app.invoice.InvoiceSummary;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Reflection;

import loan.LoanRequest;

import viewmodel.ViewModelLauncher;

import observer.StateObserver;

import app.sheet.LoadingSheet;

import app.util.StringExtensions;

import util.ViewLookup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class PrepareLoanFragment extends HiltBaseFragment<SheetPrepareNewLoanBinding> {

    public static final int DUMMY_INDEX = 0;
    /**
     * Filled from view-model state; sendLoanRequest reads its token and user id, so it must have
     * arrived before a request is sent.
     */
    public UserIdAndToken userSession;
    /**
     * Lazily created SyviLioViewModel scoped to this fragment's own ViewModelStore, so it lives as
     * long as this sheet and not the activity.
     */
    public final Lazy viewModel;

    /**
     * Set from the weekly rate in view-model state and passed into LoanRequest after the due date;
     * it stays empty until the first rate arrives.
     */
    public String loanAmount = "";
    /**
     * Invoice the loan is for; it must be set before setupViews, which reads its totalAmount, and
     * before any request, which also reads orderId and desc.
     */
    public InvoiceSummary invoice;
    /**
     * The formatted repayment date here and the raw date string in interest below are both set
     * when a date is selected, and both are empty before that.
     */
    public String dueDate = "";
    public String interest = "";
    /**
     * Runs once the confirm sheet reports a confirmed loan, just before this sheet dismisses
     * itself.
     */
    public Function0<Unit> doneCallback;

    public PrepareLoanFragment() {
        final Function0 ownerProducer = new Function0() {
            public final Object invoke() {
                return PrepareLoanFragment.this;
            }
        };
        // No factory producer is passed, so the fragment's default factory, overridden in
        // HiltBaseFragment, is used.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SyviLioViewModel.class), new Function0() {
            public final Object invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                return store;
            }
        }, null);
    }

    @Override
    public void setupViews() {
        this.loadingSheet = new LoadingSheet(null, 1);

        SyviLioViewModel mandateViewModel = (SyviLioViewModel) this.viewModel.getValue();
        // Launches SyviLioEntry on the view model with the invoice total, so invoice must already
        // be set at this point.
        ViewModelLauncher.launch(mandateViewModel, false, (Function2<org.orbitmvi.orbit.syntax.Syntax, kotlin.coroutines.Continuation<? super Unit>, Object>) (syntax, continuation) -> new SyviLioEntry(mandateViewModel, this.invoice.totalAmount).invoke(syntax, continuation), 1);

        // Adapts useState handling into the Function2 the observer expects; the second argument is
        // not used.
        final class StateHandler extends AdaptedFunctionReference implements Function2 {
            public StateHandler(PrepareLoanFragment fragment) {
                super(2, fragment, PrepareLoanFragment.class, "useState", "useState(Lcom/miverix/dashboard/loans/mandate/SyviLioState;)V", 4);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                SyviLioState syviLioState = (SyviLioState) p1;
                PrepareLoanFragment fragment = (PrepareLoanFragment) this.receiver;
                // A state with no session keeps the previous session instead of clearing it.
                if (syviLioState.userIdAndToken != null) {
                    fragment.userSession = syviLioState.userIdAndToken;
                }

                WeeklyRate rate = syviLioState.interest;
                if (rate != null) {
                    // The raw rate string is kept for the request, while the label shows it
                    // formatted for the SIM country's currency.
                    fragment.loanAmount = rate.rate;
                    ((SheetPrepareNewLoanBinding) fragment.getBinding()).matWeeklyRental.setText(
                            StringExtensions.formatCurrency(rate.rate, false, UiExtensionsKt.fragmentSimCountryCode(fragment), 0, 5));
                }

                return Unit.INSTANCE;
            }
        }

        final class EffectHandler extends AdaptedFunctionReference implements Function2 {
            public EffectHandler(PrepareLoanFragment fragment) {
                super(2, fragment, PrepareLoanFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/loans/mandate/SyviLioEffect;)V", 4);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                SyviLioEffect effect = (SyviLioEffect) p1;
                PrepareLoanFragment fragment = (PrepareLoanFragment) this.receiver;
                // Loading shows or hides the loading sheet and Toast shows its message; any other
                // effect is ignored.
                if (effect instanceof SyviLioEffect.Loading) {
                    fragment.showLoadingSheet(((SyviLioEffect.Loading) effect).show);
                } else if (effect instanceof SyviLioEffect.Toast) {
                    UiExtensionsKt.showFragmentToast(fragment, ((SyviLioEffect.Toast) effect).message);
                }

                return Unit.INSTANCE;
            }
        }

        StateObserver.observe(
            (SyviLioViewModel) this.viewModel.getValue(),
            getViewLifecycleOwner(),
            new StateHandler(this),
            new EffectHandler(this)
        );

        SheetPrepareNewLoanBinding mb = (SheetPrepareNewLoanBinding) this.getBinding();
        TextView loanAmountView = mb.matLoanAmount;
        // Displays the invoice total, not the rate-derived loanAmount field.
        loanAmountView.setText(StringExtensions.formatCurrency(this.invoice.totalAmount, false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5));
        // The calendar icon and the due-date field both open the date picker, close dismisses the
        // sheet, and continue sends a request built from the stored date fields.
        mb.btnCalender.setOnClickListener(new ActionClickListener(this, 0));
        mb.matDueDate.setOnClickListener(new ActionClickListener(this, 1));
        mb.btnClose.setOnClickListener(new ActionClickListener(this, 2));
        mb.btnContinue.setOnClickListener(new ActionClickListener(this, 3));
    }

    public final void sendLoanRequest(String dueDate, String interest) {
        // Arguments go in this order: total amount, interest string, due date, loanAmount, order
        // id, description, then session token. A null userSession fails here, before any sheet is
        // shown.
        LoanRequest loanRequest = new LoanRequest(
                this.invoice.totalAmount,
                interest,
                dueDate,
                this.loanAmount,
                this.invoice.orderId,
                this.invoice.desc,
                this.userSession.token
        );

        ConfirmLoanSheet confirmLoanSheet = new ConfirmLoanSheet();
        String userId = this.userSession.userDetails.getId();
        // Only a true result completes the flow; a false result leaves this sheet open.
        Function1<Boolean, Unit> action = confirmed -> {
            if (confirmed) {
                this.doneCallback.invoke();
                this.dismiss();
            }
            return Unit.INSTANCE;
        };
        confirmLoanSheet.loanRequest = loanRequest;
        confirmLoanSheet.userId = userId;
        confirmLoanSheet.action = action;
        // Shown as a child of this sheet and also recorded in DashboardFragment.openSheets, a list
        // cast to ArrayList for the add.
        confirmLoanSheet.show(this.getChildFragmentManager(), "ConfirmLoanSheet");
        ((ArrayList) DashboardFragment.openSheets).add(confirmLoanSheet);
    }

    public final void showRepaymentDatePicker() {
        // Only a DateSelected event leads anywhere. Its millisecond value becomes the displayed
        // due date and its date string becomes interest, and then a Proceed/Change dialog repeats
        // the choice with the invoice total. Dismissed and other events return without effect.
        Function1<SheetEvent, Unit> onEvent = event -> {
            if (!(event instanceof SheetEvent.Dismissed) && event instanceof SheetEvent.DateSelected) {
                SheetEvent.DateSelected selected = (SheetEvent.DateSelected) event;
                String selectedDate = AppUtilsKt.formatDate(new Date(selected.mili), null, null, 3);
                // Stored before the dialog is answered, so the fields keep this date even if
                // Change is tapped.
                this.dueDate = selectedDate;
                this.interest = selected.date;
                String message = "You have selected " + selectedDate + " to payback your loan of "
                        + StringExtensions.formatCurrency(this.invoice.totalAmount, false, UiExtensionsKt.fragmentSimCountryCode(this), 0, 5);
                AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
                YesNoDialogBinding dialogBinding = YesNoDialogBinding.inflate(LayoutInflater.from(requireContext()));
                dialogBinding.titleText.setText("Confirm");
                ((TextView) dialogBinding.yesButton).setText("Proceed");
                ((TextView) dialogBinding.noButton).setText("Change");
                WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(dialogBinding.contentText, message, dialog, false));
                dialog.setView((MaterialCardView) dialogBinding.root);
                FragmentActivity activity = requireActivity();
                UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                ((TextView) dialogBinding.yesButton).setOnClickListener(new ConfirmClickListener(dialog, this, selectedDate, event));
                ((TextView) dialogBinding.noButton).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
            }
            return Unit.INSTANCE;
        };

        // Allowed range: from today up to two months ahead
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        // Adding two to MONTH relies on Calendar's lenient rollover. From 15 November it becomes
        // month 12, which normalises to 15 January of the next year. From 31 December it gives 31
        // February, which normalises into early March.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(today);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 2);
        long maxDate = calendar.getTimeInMillis();
        long todayStart = MaterialDatePicker.todayInUtcMilliseconds();
        // The forward validator rejects days before today and the backward one rejects days after
        // maxDate; allOf requires both to accept a day.
        List validators = CollectionsKt.listOf(new CalendarConstraints.DateValidator[]{DateValidatorPointForward.from(todayStart),
                DateValidatorPointBackward.before(maxDate)});
        CalendarConstraints.DateValidator validator = CompositeDateValidator.allOf(validators);
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Start and end limit which months the calendar can page through, while the validator
        // decides which days in them can be selected.
        constraintsBuilder.setStart(today);
        constraintsBuilder.setEnd(maxDate);
        constraintsBuilder.setValidator(validator);
        MaterialDatePicker.Builder<Long> pickerBuilder = MaterialDatePicker.Builder.datePicker();
        pickerBuilder.setTitleText("Select loan repayment date");
        // Zero opens the picker in calendar mode rather than text input.
        pickerBuilder.setInputMode(0);
        pickerBuilder.setCalendarConstraints(constraintsBuilder.build());
        MaterialDatePicker<Long> picker = pickerBuilder.build();
        // Confirming a date and cancelling the picker both route through onEvent.
        DatePickerListener positiveListener = new DatePickerListener(onEvent, picker, 0);
        picker.addOnPositiveButtonClickListener(positiveListener);
        DismissListener cancelListener = new DismissListener(onEvent, 0);
        picker.addOnCancelListener(cancelListener);
        picker.show(getChildFragmentManager(), "DATE_PICKER");
    }

    @Override
    public SheetPrepareNewLoanBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root view is not attached to
        // anything here.
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.sheet_prepare_new_loan, null, false);
        // rootViewId always names the view about to be looked up, so when a lookup returns null
        // the exception reports that view's resource name.
        int rootViewId = R.id.btn_calender;
        ImageView btnCalender = (ImageView) ViewLookup.findChildViewById(rootView, R.id.btn_calender);
        if (btnCalender != null) {
            rootViewId = R.id.btn_close;
            ImageButton btnClose = (ImageButton) ViewLookup.findChildViewById(rootView, R.id.btn_close);
            if (btnClose != null) {
                rootViewId = R.id.btn_continue;
                MaterialButton btnContinue = (MaterialButton) ViewLookup.findChildViewById(rootView, R.id.btn_continue);
                if (btnContinue != null) {
                    rootViewId = R.id.label_desc;
                    MaterialTextView labelDesc = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.label_desc);
                    if (labelDesc != null) {
                        rootViewId = R.id.label_title;
                        MaterialTextView labelTitle = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.label_title);
                        if (labelTitle != null) {
                            rootViewId = R.id.mat_due_date;
                            MaterialTextView matDueDate = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.mat_due_date);
                            if (matDueDate != null) {
                                rootViewId = R.id.mat_loan_amount;
                                MaterialTextView matLoanAmount = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.mat_loan_amount);
                                if (matLoanAmount != null) {
                                    rootViewId = R.id.mat_weekly_rental;
                                    MaterialTextView matWeeklyRental = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.mat_weekly_rental);
                                    if (matWeeklyRental != null) {
                                        rootViewId = R.id.n1;
                                        MaterialTextView n1 = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.n1);
                                        if (n1 != null) {
                                            rootViewId = R.id.n4;
                                            MaterialTextView n4 = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.n4);
                                            if (n4 != null) {
                                                rootViewId = R.id.til_currency1;
                                                MaterialTextView tilCurrency1 = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.til_currency1);
                                                if (tilCurrency1 != null) {
                                                    rootViewId = R.id.til_due;
                                                    MaterialTextView tilDue = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.til_due);
                                                    if (tilDue != null) {
                                                        rootViewId = R.id.til_info;
                                                        MaterialTextView tilInfo = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.til_info);
                                                        if (tilInfo != null) {
                                                            rootViewId = R.id.til_total;
                                                            MaterialTextView tilTotal = (MaterialTextView) ViewLookup.findChildViewById(rootView, R.id.til_total);
                                                            if (tilTotal != null) {
                                                                // Reached only when all fourteen child views exist;
                                                                // the root view is cast to RelativeLayout.
                                                                return new SheetPrepareNewLoanBinding((RelativeLayout) rootView, btnCalender, btnClose, btnContinue, labelDesc, labelTitle, matDueDate, matLoanAmount, matWeeklyRental, n1, n4, tilCurrency1, tilDue, tilInfo, tilTotal);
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

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(rootViewId)));
    }

    @Override
    public void onSheetStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return 3;
    }
}
