/*
 * RecyclerView adapter that shows one row per invoice, with a sentence naming the issuing company
 * and the formatted total. InvoiceFragment replaces the list field wholesale and then calls
 * notifyDataSetChanged. Rows are inflated from item_invoice and wrapped in an OkayDialogBinding
 * held by InvoiceViewHolder. Clicks go to an InvoiceClickListener built from the adapter and the
 * invoice, and onInvoiceClick holds the callback supplied by the fragment.
 */
package app.invoices.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import app.ext.UiExtensionsKt;
import app.loan2.ResponsePullInvoice;
import app.onboarding.OkayDialogBinding;

import collections.EmptyItems;

import kotlin.Unit;

import app.util.StringExtensions;

import kotlin.jvm.functions.Function1;

import java.util.List;

import listeners.InvoiceClickListener;

import androidx.viewbinding.ViewBindings;

public final class InvoiceAdapter extends RecyclerView.Adapter {
    public final Function1<String, Unit> onInvoiceClick;
    public List<ResponsePullInvoice.Invoice> invoices;

    public InvoiceAdapter(Function1<? super String, Unit> onInvoiceClick) {
        // The unchecked cast narrows the wildcard parameter so the field can be invoked with a
        // String.
        this.onInvoiceClick = (Function1<String, Unit>) onInvoiceClick;
        invoices = EmptyItems.ITEMS;
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;
        ResponsePullInvoice.Invoice invoice = invoices.get(position);
        OkayDialogBinding binding = holder.binding;
        TextView invoiceDesc = (MaterialTextView) binding.titleText;
        // For company X the text reads "An invoice was created for you by X to the tune of N"
        // followed by the total. The total is formatted by formatAmount using the SIM country code
        // read from the row's context.
        StringBuilder appendable = new StringBuilder("An invoice was created for you by ")
                .append(invoice.getCompany().getCompanyName())
                .append(" to the tune of N");
        String total = invoice.getTotal();
        Context context = binding.getConstraintRoot().getContext();
        invoiceDesc.setText(appendable.append(StringExtensions.formatAmount(total, false, UiExtensionsKt.simCountryCode(context), 0, 5))
                .toString());
        // A new listener on each bind ties the click to the invoice now shown in this recycled
        // row.
        binding.contentText.setOnClickListener(new InvoiceClickListener(this, invoice));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        // missingId always names the view being looked up, so the exception reports the first
        // absent ID. For example, if img1 exists but invoice_action does not, the message names
        // invoice_action.
        int missingId = R.id.img1;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.img1);
        if (imageButton != null) {
            missingId = R.id.invoice_action;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.invoice_action);
            if (materialTextView != null) {
                missingId = R.id.invoice_desc;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.invoice_desc);
                if (materialTextView2 != null) {
                    // The item layout root must be a ConstraintLayout for this cast to succeed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    OkayDialogBinding binding = new OkayDialogBinding(constraintLayout, imageButton, materialTextView, materialTextView2);
                    return new InvoiceViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the binding's root becomes the
     * item view.
     */
    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public static final int STABLE = 0;
        public final OkayDialogBinding binding;

        public InvoiceViewHolder(OkayDialogBinding binding) {
            super(binding.getConstraintRoot());
            this.binding = binding;
        }
    }
}
