/*
 * Pages payment-history entries into a list, one row per payment. Each row's description is chosen
 * by the payment's status and by whether the entry belongs to currentUserEmail. Its amount is
 * formatted through StringExtensions with the SIM country code of the row's context. The date line
 * shows createdAt reparsed for display, and the status label takes a colour picked from that same
 * status. Rows come from item_loan_activity and are bound by view id when each holder is created.
 */
package app.loan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.UiExtensionsKt;
import app.loan2.ResponsePaymentHistory;
import app.onboarding.YesNoDialogBinding;
import app.util.StringExtensions;
import app.util2.AppUtilsKt;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import d6.Intrinsics;

import androidx.paging.PagingDataAdapter;

import androidx.viewbinding.ViewBindings;

public final class LoanActivityAdapter extends PagingDataAdapter<ResponsePaymentHistory.Payment, RecyclerView.ViewHolder> {
    /**
     * Compared with each payment's getPhone value to choose between "Your ..." and "<full name>'s
     * ..." wording; the no-argument constructor leaves it empty.
     */
    public String currentUserEmail;

    /**
     * Lets paging compute list updates: identity is the payment ref, so an entry whose status
     * changes but keeps its ref is rebound in place instead of being removed and reinserted.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object payment, Object payment2) {
            ResponsePaymentHistory.Payment payment3 = (ResponsePaymentHistory.Payment) payment;
            ResponsePaymentHistory.Payment payment4 = (ResponsePaymentHistory.Payment) payment2;
            Intrinsics.checkNotNullParameter(payment3, "oldItem");
            Intrinsics.checkNotNullParameter(payment4, "newItem");
            // Full equality of the two payments, so any changed field triggers a rebind.
            return Intrinsics.areEqual(payment3, payment4);
        }

        @Override
        public boolean areItemsTheSame(Object payment, Object payment2) {
            ResponsePaymentHistory.Payment payment3 = (ResponsePaymentHistory.Payment) payment;
            ResponsePaymentHistory.Payment payment4 = (ResponsePaymentHistory.Payment) payment2;
            Intrinsics.checkNotNullParameter(payment3, "oldItem");
            Intrinsics.checkNotNullParameter(payment4, "newItem");
            // Identity is the ref alone, so a payment keeps its row across refreshes as long as
            // its ref stays the same.
            return Intrinsics.areEqual(payment3.getRef(), payment4.getRef());
        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder writes to its views without searching the view
     * tree again.
     */
    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final YesNoDialogBinding binding;

        public PaymentViewHolder(YesNoDialogBinding yesNoDialogBinding) {
            // itemView is the inflated ConstraintLayout root of the binding.
            super((ConstraintLayout) yesNoDialogBinding.root);
            this.binding = yesNoDialogBinding;
        }
    }

    public LoanActivityAdapter() {
        // Passing 1 makes the two-argument constructor take its empty-string branch.
        this(null, 1);
    }

    public LoanActivityAdapter(String str) {
        super(DiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(str, "currentUserEmail");
        this.currentUserEmail = str;
    }

    public LoanActivityAdapter(String str, int i) {
        super(DiffCallback.INSTANCE);
        // Only bit 0 of i matters here: with i = 1, as the no-argument constructor passes,
        // currentUserEmail becomes the empty string.
        String str2 = (i & 1) != 0 ? "" : null;
        Intrinsics.checkNotNullParameter(str2, "currentUserEmail");
        this.currentUserEmail = str2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaymentViewHolder holder = (PaymentViewHolder) viewHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        ResponsePaymentHistory.Payment item = (ResponsePaymentHistory.Payment) getItem(position);
        // PagingDataAdapter.getItem gives null for a placeholder slot; this check rejects it, so
        // rows are bound only for loaded payments.
        Intrinsics.checkNotNull(item);

        Intrinsics.checkNotNullParameter(item, "payment");
        YesNoDialogBinding binding = holder.binding;
        // Stays empty when the status matches none of the cases below, so an unknown status leaves
        // the description blank.
        String str = "";
        TextView descTextView = binding.titleText;
        String status = item.getStatus();
        // A String switch throws NullPointerException on a null status; each case picks the
        // wording, and the inner test picks the own-payment or other-person form.
        switch (status) {

            case "canceled":
                // Example: a canceled payment whose phone equals currentUserEmail reads "Your
                // payment of " followed by the currency sign, the formatted amount and " was
                // cancelled."; someone else's starts with their full name and "'s payment of "
                // instead.
                if (Intrinsics.areEqual(item.getPhone(), this.currentUserEmail)) {
                    StringBuilder message = new StringBuilder("Your payment of \u20A6");
                    String amount = item.getAmount();
                    // The builder appends the formatted amount and the suffix to the message
                    // started here and returns the finished text.
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, message, " was cancelled.");
                    break;
                } else {
                    StringBuilder paymentMessage = new StringBuilder();
                    paymentMessage.append(item.getFullName());
                    paymentMessage.append("'s payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, paymentMessage, " was cancelled.");
                    break;
                }
            case "successful":
                if (Intrinsics.areEqual(item.getPhone(), this.currentUserEmail)) {
                    String amount = item.getAmount();
                    Context context = ((ConstraintLayout) binding.root).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    // Same formatting call as inside buildPaymentMessage, done inline because this
                    // wording has no trailing sentence; the result is then placed after the fixed
                    // prefix.
                    str = StringExtensions.formatAmount(amount, false, UiExtensionsKt.simCountryCode(context), 0, 5);
                    str = "You successfully paid \u20A6" + str;
                    break;
                } else {
                    StringBuilder paymentMessage = new StringBuilder();
                    paymentMessage.append(item.getFullName());
                    paymentMessage.append(" successfully paid \u20A6");
                    String amount = item.getAmount();
                    Context context = ((ConstraintLayout) binding.root).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    str = StringExtensions.formatAmount(amount, false, UiExtensionsKt.simCountryCode(context), 0, 5);
                    paymentMessage.append(str);
                    str = paymentMessage.toString();
                    break;
                }

            // Pending wording; in the colour switch below, this status falls through to the
            // default grey.
            case "pending":
                if (Intrinsics.areEqual(item.getPhone(), this.currentUserEmail)) {
                    StringBuilder message = new StringBuilder("Your payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, message, " is pending.");
                    break;
                } else {
                    StringBuilder paymentMessage = new StringBuilder();
                    paymentMessage.append(item.getFullName());
                    paymentMessage.append("'s payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, paymentMessage, " is pending.");
                    break;
                }

            case "declined":
                if (Intrinsics.areEqual(item.getPhone(), this.currentUserEmail)) {
                    StringBuilder message = new StringBuilder("Your payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, message, " was declined.");
                    break;
                } else {
                    StringBuilder paymentMessage = new StringBuilder();
                    paymentMessage.append(item.getFullName());
                    paymentMessage.append("'s payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, paymentMessage, " was declined.");
                    break;
                }

            case "failed":
                if (Intrinsics.areEqual(item.getPhone(), this.currentUserEmail)) {
                    StringBuilder message = new StringBuilder("Your payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, message, " failed.");
                    break;
                } else {
                    StringBuilder paymentMessage = new StringBuilder();
                    paymentMessage.append(item.getFullName());
                    paymentMessage.append("'s payment of \u20A6");
                    String amount = item.getAmount();
                    str = PaymentMessageBuilder.buildPaymentMessage((ConstraintLayout) binding.root, "root.context", amount, false, 0, 5, paymentMessage, " failed.");
                    break;
                }

        }

        descTextView.setText(str);
        TextView dateTextView = binding.contentText;
        String createdAt = item.getCreatedAt();
        // createdAt is parsed and then reformatted, so the row shows the helper's display format
        // rather than the raw string.
        dateTextView.setText(AppUtilsKt.formatDate(AppUtilsKt.parseDate(createdAt, null, null, 3), null, null, 3));

        int color;
        // Failed, canceled and declined all map to the red colour, successful maps to green, and
        // everything else, pending or an unknown status, maps to grey_700.
        switch (item.getStatus()) {
            case "failed":
                color = ContextCompat.getColor(((ConstraintLayout) binding.root).getContext(), R.color.cashpally_red);
                break;

            case "successful":
                color = ContextCompat.getColor(((ConstraintLayout) binding.root).getContext(), R.color.cashpally_green);
                break;

            case "canceled":
                color = ContextCompat.getColor(((ConstraintLayout) binding.root).getContext(), R.color.cashpally_red);
                break;

            case "declined":
                color = ContextCompat.getColor(((ConstraintLayout) binding.root).getContext(), R.color.cashpally_red);
                break;

            // Reached by "pending" and by any status not listed, including values the description
            // switch leaves blank.
            default:
                color = ContextCompat.getColor(((ConstraintLayout) binding.root).getContext(), R.color.grey_700);
                break;
        }

        ((MaterialTextView) binding.yesButton).setTextColor(color);
        ((MaterialTextView) binding.yesButton).setText(item.getStatus());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so its layout params apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_activity, parent, false);
        // missingId always holds the id being looked up, so when a nested check fails it names the
        // first absent view; for example, if payment_desc is missing, the exception names
        // payment_desc.
        int missingId = R.id.img1;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.img1);
        if (imageButton != null) {
            missingId = R.id.payment_date;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.payment_date);
            if (materialTextView != null) {
                missingId = R.id.payment_desc;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.payment_desc);
                if (materialTextView2 != null) {
                    missingId = R.id.payment_status;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.payment_status);
                    if (materialTextView3 != null) {
                        // All four children were found, so the binding is built from the root and
                        // the views in lookup order.
                        return new PaymentViewHolder(new YesNoDialogBinding((ConstraintLayout) inflate, imageButton, materialTextView, materialTextView2, materialTextView3));
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message; this line is
        // reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
