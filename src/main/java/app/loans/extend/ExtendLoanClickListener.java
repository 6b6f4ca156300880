/*
 * One listener class serves the three controls of the extend-loan sheet and chooses its behaviour
 * from the index given at construction. Index 0 opens a Material date picker limited to days from
 * today up to one year after the loan's approval date, and hands the picker's positive and cancel
 * events to a ShowConfirmDialog. Index 1 closes the sheet, and any other index closes it and runs
 * the fragment's onAction callback.
 */
package app.loans.extend;

import android.view.View;

import app.ext.DatePickerListener;
import app.ext.DismissListener;
import app.util2.AppUtilsKt;

import kotlin.collections.CollectionsKt;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public final class ExtendLoanClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; ExtendLoanFragment passes 0 for the new-due-date field, 1 for
     * the clear button and 2 for continue.
     */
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
                String approvalDate = fragment.response.getApprovalDate();
                Date issuedAt = null;
                if (approvalDate != null) {
                    issuedAt = AppUtilsKt.parseDate(approvalDate, "yyyy-MM-dd HH:mm:ss", null, 2);
                }
                // If the approval date is null, or parseDate yields null, requireNonNull throws
                // NullPointerException and no picker is shown.
                long issuedTime = Objects.requireNonNull(issuedAt).getTime();
                ShowConfirmDialog onEvent = new ShowConfirmDialog(fragment);
                long today = MaterialDatePicker.todayInUtcMilliseconds();
                // The bound is computed in UTC to match the picker's UTC millisecond values;
                // adding 1 to YEAR keeps month, day and time of day, so the bound is the same
                // instant one calendar year after approval.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(issuedTime);
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                long lastPossibleMonth = calendar.getTimeInMillis();
                long todayInMillis = MaterialDatePicker.todayInUtcMilliseconds();
                // only dates between today and one year after the approval date can be picked
                List validators = CollectionsKt.listOf(new CalendarConstraints.DateValidator[]{DateValidatorPointForward.from(todayInMillis),
                        DateValidatorPointBackward.before(lastPossibleMonth)});
                // allOf needs both validators to pass, so a day is enabled only if it is on or
                // after today and no later than the one-year bound.
                CalendarConstraints.DateValidator validator = CompositeDateValidator.allOf(validators);
                CalendarConstraints.Builder constraints = new CalendarConstraints.Builder();
                // Start and end limit the months the calendar can scroll to; the validator decides
                // which days inside them can be selected.
                constraints.setStart(today);
                constraints.setEnd(lastPossibleMonth);
                constraints.setValidator(validator);
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText("Select loan repayment date");
                // Input mode 0 opens the calendar view rather than text entry.
                builder.setInputMode(0);
                // Today is preselected; it is inside the allowed range only while the approval was
                // less than a year ago.
                builder.setSelection(today);
                builder.setCalendarConstraints(constraints.build());
                MaterialDatePicker<Long> picker = builder.build();
                DatePickerListener selectListener = new DatePickerListener(onEvent, picker, 1);
                picker.addOnPositiveButtonClickListener(selectListener);
                DismissListener dismissListener = new DismissListener(onEvent, 1);
                picker.addOnCancelListener(dismissListener);
                // Shown on the child fragment manager, so the picker is tied to this bottom sheet
                // rather than to the activity.
                picker.show(fragment.getChildFragmentManager(), "DATE_PICKER");
                return;
            }
            case 1: {
                this.fragment.dismiss();
                return;
            }
            // Index 2 (the continue button) and any other value end up here.
            default: {
                ExtendLoanFragment fragment = this.fragment;
                fragment.dismiss();
                fragment.onAction.invoke();
                return;
            }
        }
    }
}
