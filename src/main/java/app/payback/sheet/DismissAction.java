/*
 * Callback that dismisses the given PayBackSheetFragment; SheetClickListener passes it to the
 * weekly payment sheet as that sheet's done action.
 */
package app.payback.sheet;

import hc.i_2;

import collections.l_2;

public final class DismissAction extends l_2 implements sc.a_2 {
    public final PayBackSheetFragment fragment;
    public DismissAction(PayBackSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        fragment.dismiss();
        return i_2.a;
    }
}
