/*
 * Zero-argument callback that closes the invoice sheet and then runs the sheet's
 * onDismissCallback.
 */
package app.invoice;

import collections.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SheetDoneAction extends Lambda implements Function0 {
    public final InvoiceSheetFragment fragment;

    public SheetDoneAction(InvoiceSheetFragment invoiceSheetFragment) {
        super(0);
        this.fragment = invoiceSheetFragment;
    }

    @Override // functions.Function0
    public Object invoke() {
        this.fragment.dismiss();
        // Runs after dismiss(); if onDismissCallback was never set, an uninitialized-property
        // exception naming action is thrown, though the sheet is already dismissed.
        Function0<Unit> function0 = this.fragment.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
