package app.loans.extend;

import android.view.View;

import app.ext.DatePickerListener;
import app.ext.DismissListener;
import app.util2.AppUtilsKt;

import checks.Preconditions;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.f0_2;
import com.google.android.material.datepicker.h_2;
import com.google.android.material.datepicker.i_2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The fragment wires index 0 to the new-due-date field, 1 to the clear button and 2 to the
 * continue button.
 */
public final class ExtendLoanClickListener implements View.OnClickListener {
    public final int index;
    public final ExtendLoanFragment fragment;

    public ExtendLoanClickListener(ExtendLoanFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0: pick a new repayment date, 1: close the sheet, otherwise close the sheet and run the action
        switch (this.index) {
            case 0: {
                ExtendLoanFragment fragment = this.fragment;
                // A null approval date leaves issuedAt null, so requireNonNull below throws. The
                // fragment's response must be set before the field is tapped.
                String approvalDate = fragment.response.getApprovalDate();
                Date issuedAt = null;
                if (approvalDate != null) {
                    issuedAt = AppUtilsKt.parseDate(approvalDate, "yyyy-MM-dd HH:mm:ss", null, 2);
                }
                long issuedTime = Objects.requireNonNull(issuedAt).getTime();
                ShowConfirmDialog onEvent = new ShowConfirmDialog(fragment);
                long today = MaterialDatePicker.y();
                // The year is added on a lenient UTC calendar, so an approval on 29 February rolls
                // to 1 March of the following year.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(issuedTime);
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                // Despite its name, this holds the approval time plus one year. It is used as the
                // upper bound for both the validator and the constraints.
                long lastPossibleMonth = calendar.getTimeInMillis();
                long todayInMillis = f0_2.f().getTimeInMillis();
                // only dates between today and one year after the approval date can be picked
                List validators = Preconditions.listOf(new CalendarConstraints.DateValidator[]{new i_2(todayInMillis),
                        new h_2(lastPossibleMonth)});
                c_2 validator = new c_2(validators, c_2.j);
                CalendarConstraints.Builder constraints = new CalendarConstraints.Builder();
                constraints.a = today;
                constraints.b = lastPossibleMonth;
                constraints.d = validator;
                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
                builder.d = "Select loan repayment date";
                builder.c = 0;
                builder.e = issuedTime;
                builder.b = constraints.a();
                MaterialDatePicker picker = builder.a();
                // Both selection and dismissal go to ShowConfirmDialog, which acts only on a
                // selected date.
                DatePickerListener selectListener = new DatePickerListener(onEvent, picker, 1);
                picker.w.add(selectListener);
                DismissListener dismissListener = new DismissListener(onEvent, 1);
                picker.y.add(dismissListener);
                // The picker is shown with the tag "DATE_PICKER" on this sheet's child fragment
                // manager.
                picker.q(fragment.getChildFragmentManager(), "DATE_PICKER");
                return;
            }
            case 1: {
                this.fragment.k();
                return;
            }
            // k() runs before onAction. onAction must be set, or this throws.
            default: {
                ExtendLoanFragment fragment = this.fragment;
                fragment.k();
                fragment.onAction.invoke();
                return;
            }
        }
    }
}
