/*
 * Lists the lines of an invoice in a RecyclerView, one item_order row for each InvoiceDescription
 * in items. onCreateViewHolder inflates the row and builds its binding, and fails loudly if any of
 * the five text views is missing. onBindViewHolder fills the row with its 1-based number,
 * description, quantity, formatted unit price and a computed line total. Callers replace items to
 * change the list, since nothing shown here calls a notify method.
 */
package app.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import java.util.List;

import app.ext.UiExtensionsKt;
import app.loan2.InvoiceResponse;
import app.onboarding.TabbedProfileBinding;
import app.util.StringExtensions;
import androidx.viewbinding.ViewBindings;

public final class InvoiceAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount is 0 before any data arrives; after replacing it,
     * the caller must notify the adapter for the list to redraw.
     */
    public List<InvoiceResponse.InvoiceDescription> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        d6.e_2.k(viewHolder, "holder");
        InvoiceResponse.InvoiceDescription descriptionInvoice = items.get(position);
        d6.e_2.k(descriptionInvoice, "description");
        // The binding field names do not match the row's ids. The row number goes to tabLayout,
        // the description to contentView, the quantity to viewPager, the unit price to frameLayout
        // and the line total to titleText.
        TabbedProfileBinding bindingInvoice = viewHolder.binding;

        ((MaterialTextView) bindingInvoice.tabLayout).setText(String.valueOf(position + 1));
        ((MaterialTextView) bindingInvoice.contentView).setText(descriptionInvoice.getDescription());
        ((MaterialTextView) bindingInvoice.viewPager).setText(descriptionInvoice.getQuantity());

        MaterialTextView materialTextView = (MaterialTextView) bindingInvoice.frameLayout;
        String unitPrice = descriptionInvoice.getUnitPrice().toString();
        Context contextUnitPrice = ((LinearLayout) bindingInvoice.root).getContext();
        d6.e_2.i(contextUnitPrice, "root.context");
        // The unit price is formatted from its raw string, using a country code taken from the
        // row's context.
        materialTextView.setText(StringExtensions.formatAmount(unitPrice, false, UiExtensionsKt.simCountryCode(contextUnitPrice), 0, 1));

        // Both strings must be plain integers, or parseLong and parseInt throw
        // NumberFormatException and the bind fails. For unit price "2500" and quantity "3" the
        // total is 7500, computed in long arithmetic.
        long lineTotal = Long.parseLong(descriptionInvoice.getUnitPrice()) * Integer.parseInt(descriptionInvoice.getQuantity());
        TextView textView = bindingInvoice.titleText;
        String totalText = String.valueOf(lineTotal);
        Context contextResult = ((LinearLayout) bindingInvoice.root).getContext();
        d6.e_2.i(contextResult, "root.context");

        String formattedTotal = StringExtensions.formatAmount(totalText, false, UiExtensionsKt.simCountryCode(contextResult), 0, 1);
        d6.e_2.k(formattedTotal, "<this>");
        String totalWithoutKobo = formattedTotal.substring(0, formattedTotal.length() - 3);
        d6.e_2.i(totalWithoutKobo, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        // Keep only the digits and commas of the formatted total
        StringBuilder totalDigits = new StringBuilder();
        int i = 0;
        int j = formattedTotal.length();
        // Drops every character except digits and commas, so a currency sign or spaces disappear;
        // "N7,500" becomes "7,500".
        while (i < j) {
            char charAt = formattedTotal.charAt(i);
            if (Character.isDigit(charAt) || charAt == ',') {
                totalDigits.append(charAt);
            }
            i++;
        }
        String shownTotal = totalDigits.toString();
        d6.e_2.i(shownTotal, "filterTo(StringBuilder(), predicate).toString()");

        textView.setText(shownTotal);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d6.e_2.k(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the root must be a
        // LinearLayout, as the cast below requires.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        // i holds the id being looked up, so when a lookup returns null the exception below names
        // that first missing view.
        int i = R.id.order_amount;
        MaterialTextView orderAmount = ViewBindings.findChildViewById(rootView, R.id.order_amount);
        if (orderAmount != null) {
            i = R.id.order_name;
            MaterialTextView orderName = ViewBindings.findChildViewById(rootView, R.id.order_name);
            if (orderName != null) {
                i = R.id.order_no;
                MaterialTextView orderNo = ViewBindings.findChildViewById(rootView, R.id.order_no);
                if (orderNo != null) {
                    i = R.id.order_quantity;
                    MaterialTextView orderQuantity = ViewBindings.findChildViewById(rootView, R.id.order_quantity);
                    if (orderQuantity != null) {
                        i = R.id.order_unit_price;
                        MaterialTextView orderUnitPrice = ViewBindings.findChildViewById(rootView, R.id.order_unit_price);
                        if (orderUnitPrice != null) {
                            LinearLayout llItem = (LinearLayout) rootView;
                            TabbedProfileBinding binding = new TabbedProfileBinding(llItem, orderAmount, orderName, orderNo, orderQuantity, orderUnitPrice);
                            return new OrderViewHolder(binding);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the failure message points
        // at the exact view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Inner class holding the row's binding, so onBindViewHolder can reach the text views without
     * repeated lookups.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {

        public final TabbedProfileBinding binding;

        public OrderViewHolder(TabbedProfileBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
