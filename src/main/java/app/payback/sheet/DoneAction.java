/*
 * Completion callback for the full repayment sheet: it runs the owning PayBackSheetFragment's
 * onDone and then dismisses that sheet.
 */
package app.payback.sheet;

import hc.i_2;

import collections.l_2;

public final class DoneAction extends l_2 implements sc.a_2 {
    public final PayBackSheetFragment fragment;
    public DoneAction(PayBackSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        kotlin.jvm.functions.Function0<kotlin.Unit> it = fragment.onDone;
        // A null onDone ends in an exception, so nothing is invoked or dismissed.
        if (it == null) {
            d6.e_2.s("done");
            throw null;
        }
        // The handler runs while the sheet is still shown, and the sheet closes afterwards.
        it.invoke();
        fragment.dismiss();
        return i_2.a;
    }
}
