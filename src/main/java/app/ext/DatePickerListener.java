/*
 * Turns a positive-button click on a MaterialDatePicker into a SheetEvent.DateSelected passed to
 * the stored action callback. The picker and callback are supplied at construction. On each click
 * the listener reads the picker's current selection, formats it with formatDateIso and sends the
 * formatted text together with the raw milliseconds.
 */
package app.ext;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.util2.AppUtilsKt;

import d6.e_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener {

    // Selects the variant; every variant reports the picked date.
    public final int type;

    public final MaterialDatePicker datePicker;

    /**
     * Receives the event; declared as a raw Function1 but invoked as Function1<SheetEvent, Unit>.
     */
    public final Function1 action;

    @Override
    public final void onPositiveButtonClick(Object value) {
        switch (this.type) {
            case 0:
                Function1<SheetEvent, Unit> callback = this.action;
                MaterialDatePicker picker = this.datePicker;
                // The click argument is cast to Long, but the date actually used comes from
                // picker.getSelection() below.
                Long picked = (Long) value;
                e_2.k(callback, "$action");
                e_2.k(picker, "$datePicker");
                Object selection = picker.getSelection();
                e_2.e(selection);
                // The selection is treated as epoch milliseconds; a selection that is not a Number
                // fails this cast with ClassCastException.
                String formatDateIso = AppUtilsKt.formatDateIso(((Number) selection).longValue());
                Object selectionAgain = picker.getSelection();
                e_2.e(selectionAgain);
                long longValue = ((Number) selectionAgain).longValue();
                callback.invoke(new SheetEvent.DateSelected(formatDateIso, longValue));
                return;
            default:
                Function1<SheetEvent, Unit> callback2 = this.action;
                MaterialDatePicker picker2 = this.datePicker;
                Long picked2 = (Long) value;
                e_2.k(callback2, "$action");
                e_2.k(picker2, "$datePicker");
                Object selection2 = picker2.getSelection();
                e_2.e(selection2);
                String formatDateIso2 = AppUtilsKt.formatDateIso(((Number) selection2).longValue());
                Object selectionAgain2 = picker2.getSelection();
                e_2.e(selectionAgain2);
                long longValue2 = ((Number) selectionAgain2).longValue();
                callback2.invoke(new SheetEvent.DateSelected(formatDateIso2, longValue2));
                return;
        }
    }

    /**
     * Argument order (action, picker, type) differs from the field declaration order.
     */
    public DatePickerListener(Function1 action, MaterialDatePicker datePicker, int type) {
        this.type = type;
        this.action = action;
        this.datePicker = datePicker;
    }
}
