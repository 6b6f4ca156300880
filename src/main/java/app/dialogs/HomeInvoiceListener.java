/*
 * Click handler for the home screen's invoice notification. It holds the fragment and the invoice
 * it was built with, and on click hands that invoice's receipt number to the fragment's view model
 * through setValue. The invoice is fixed at construction, so a different invoice needs a new
 * listener.
 */
package app.dialogs;

import android.view.View;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

import app.loan2.ResponsePullInvoice;

import kotlin.jvm.internal.Intrinsics;

/**
 * The home screen's invoice notification: goes on with the invoice it was built with.
 */
public final class HomeInvoiceListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;

    public HomeInvoiceListener(NewHomeFragment host, ResponsePullInvoice.Invoice payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        NewHomeFragment fragment = (NewHomeFragment) host;
        ResponsePullInvoice.Invoice invoice = (ResponsePullInvoice.Invoice) payload;

        boolean visible = NewHomeFragment.visible;

        // These throw if either captured value is null, before the view model is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(invoice, "$it");
        // The view model receives just the receipt number of the invoice captured at
        // construction.
        fragment.getViewModel().setValue(invoice.getReceiptNo());
    }
}
