/*
 * Opens a loan-preparation sheet for the invoice loaded in an InvoiceSheetFragment when clicked.
 * It reads the invoice total, id and item lines, and joins the items into one text. It then gives
 * that InvoiceSummary and a SheetDoneAction to a new PrepareLoanFragment, shown in the fragment's
 * child FragmentManager. The sheet is also added to DashboardFragment's shared pendingCallbacks
 * list, and then the dialog is dismissed.
 */
package app.invoice;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.loan2.InvoiceResponse;
import app.syvilio.PrepareLoanFragment;

import com.miverix.dashboard.DashboardFragment;

import iterables.IterableUtils;
import kotlin.jvm.internal.Intrinsics;
import text.TextBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class InvoiceConfirmClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final InvoiceSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InvoiceSheetFragment invoiceSheetFragment = this.fragment;
        int i = InvoiceSheetFragment.ZERO;
        Objects.requireNonNull(invoiceSheetFragment);
        PrepareLoanFragment prepareLoanFragment = new PrepareLoanFragment();
        InvoiceResponse invoiceResponse = invoiceSheetFragment.invoice;
        // Each read of the invoice is checked again; a null invoice throws an
        // uninitialized-property exception naming mResponseInvoice, so no sheet is shown.
        if (invoiceResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResponseInvoice");
            throw null;
        }
        String total = invoiceResponse.getTotal();
        InvoiceResponse invoiceResponse2 = invoiceSheetFragment.invoice;
        if (invoiceResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResponseInvoice");
            throw null;
        }
        String id = invoiceResponse2.getId();
        InvoiceResponse invoiceResponse3 = invoiceSheetFragment.invoice;
        if (invoiceResponse3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResponseInvoice");
            throw null;
        }
        Iterable descriptions = invoiceResponse3.getDescriptions();
        int capacity = IterableUtils.collectionSizeOrDefault(descriptions, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (InvoiceResponse.InvoiceDescription description : (Iterable<InvoiceResponse.InvoiceDescription>) descriptions) {
            // Each item becomes text such as "Rice x2": its description, then " x", then its
            // quantity.
            list.add(description.getDescription() + " x" + description.getQuantity());
        }
        // Joins the item lines with ", "; an invoice without items gives an empty text
        Iterator iterator = list.iterator();
        Object joined = "";
        if (iterator.hasNext()) {
            joined = iterator.next();
        }
        // For the lines "A x1" and "B x3" the loop gives "A x1, B x3"; a single item is used as it
        // is.
        while (iterator.hasNext()) {
            String next = (String) iterator.next();
            joined = TextBuilder.concat((String) joined, ", ", next);
        }
        String itemsText = (String) joined;
        InvoiceSummary invoiceSummary = new InvoiceSummary(total, id, itemsText);
        SheetDoneAction doneAction = new SheetDoneAction(invoiceSheetFragment);
        Intrinsics.checkNotNullParameter(invoiceSummary, "invoice");
        Intrinsics.checkNotNullParameter(doneAction, "done");
        // Both fields are assigned before show(), so they are already set when the sheet is shown.
        prepareLoanFragment.invoice = invoiceSummary;
        Intrinsics.checkNotNullParameter(doneAction, "<set-?>");
        prepareLoanFragment.doneCallback = doneAction;
        FragmentManager childFragmentManager = invoiceSheetFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
        // The sheet is shown as a child of the invoice sheet, under a fixed tag.
        prepareLoanFragment.show(childFragmentManager, "SyviLioSheet");
        // Registers the new sheet in DashboardFragment's static pendingCallbacks list, cast to
        // ArrayList; every click adds one more entry.
        DashboardFragment dashboard = DashboardFragment.Companion;
        ((ArrayList) DashboardFragment.pendingCallbacks).add(prepareLoanFragment);
        // The dialog is closed last, after the sheet has been requested.
        this.dialog.dismiss();
    }

    public InvoiceConfirmClickListener(androidx.appcompat.app.AlertDialog dialog, InvoiceSheetFragment invoiceSheetFragment) {
        this.dialog = dialog;
        this.fragment = invoiceSheetFragment;
    }
}
