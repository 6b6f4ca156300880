package app.ext;

import com.google.android.material.datepicker.s_2;
import com.google.android.material.datepicker.u_2;

import app.util2.AppUtilsKt;

import d6.e_2;

import hc.i_2;

import sc.l_2;

/**
 * Turns a picker confirmation into SheetEvent.DateSelected, carrying both the formatted date
 * string and the raw millisecond value.
 */
public final class DatePickerListener implements u_2 {

    // Selects the variant; every variant reports the picked date.
    public final int type;

    public final s_2 datePicker;

    public final l_2 action;

    @Override
    public final void a(Object value) {
        switch (this.type) {
            case 0:
                l_2<SheetEvent, i_2> callback = this.action;
                s_2 picker = this.datePicker;
                Long picked = (Long) value;
                e_2.k(callback, "$action");
                e_2.k(picker, "$datePicker");
                // The date comes from the picker's selection, not from the value argument, and the
                // cast requires that selection to be a Number.
                Object selection = picker.t();
                e_2.e(selection);
                String formatDateIso = AppUtilsKt.formatDateIso(((Number) selection).longValue());
                // Both the string and the millis come from the same selection, so the two fields
                // describe one date.
                Object selectionAgain = picker.t();
                e_2.e(selectionAgain);
                long longValue = ((Number) selectionAgain).longValue();
                callback.n(new SheetEvent.DateSelected(formatDateIso, longValue));
                return;
            default:
                l_2<SheetEvent, i_2> callback2 = this.action;
                s_2 picker2 = this.datePicker;
                Long picked2 = (Long) value;
                e_2.k(callback2, "$action");
                e_2.k(picker2, "$datePicker");
                Object selection2 = picker2.t();
                e_2.e(selection2);
                String formatDateIso2 = AppUtilsKt.formatDateIso(((Number) selection2).longValue());
                Object selectionAgain2 = picker2.t();
                e_2.e(selectionAgain2);
                long longValue2 = ((Number) selectionAgain2).longValue();
                callback2.n(new SheetEvent.DateSelected(formatDateIso2, longValue2));
                return;
        }
    }

    /**
     * Argument order is action, picker, then type.
     */
    public DatePickerListener(l_2 action, s_2 datePicker, int type) {
        this.type = type;
        this.action = action;
        this.datePicker = datePicker;
    }
}
