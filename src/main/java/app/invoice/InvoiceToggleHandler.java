/*
 * One-argument callback that ignores its Boolean value and starts a status check on the fragment's
 * InvoiceViewModel. Each call launches a new CheckStatusCoroutine through Launchers.launch and
 * returns Unit.
 */
package app.invoice;

import com.miverix.dashboard.loans.invoice.InvoiceViewModel;

import collections.Lambda;
import kotlin.Unit;
import coroutines.Launchers;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class InvoiceToggleHandler extends Lambda implements Function1 {
    public final InvoiceSheetFragment fragment;

    public InvoiceToggleHandler(InvoiceSheetFragment invoiceSheetFragment) {
        super(1);
        this.fragment = invoiceSheetFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        InvoiceSheetFragment invoiceSheetFragment = this.fragment;
        int i = InvoiceSheetFragment.ZERO;
        InvoiceViewModel model = invoiceSheetFragment.getViewModel();
        Objects.requireNonNull(model);
        Launchers.launch(model, false, new CheckStatusCoroutine(model, null), 1);
        return Unit.INSTANCE;
    }
}
