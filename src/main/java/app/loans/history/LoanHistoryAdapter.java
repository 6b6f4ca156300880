/*
 * Turns paged HistoryItem rows into two kinds of view holders. getItemViewType picks the kind, and
 * onCreateViewHolder inflates the matching layout for it. onBindViewHolder branches on the
 * holder's class and casts the item to the subtype that goes with it, so the two methods must
 * agree. LoanDiffCallback matches rows by key and then compares their contents with equals. Loan
 * rows format the amount, duration, reason, coloured status and date, and each loan row's root
 * view sends its LoanItem to onItemClick.
 */
package app.loans.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import app.ext.UiExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.onboarding.CodeLayoutBinding;
import app.onboarding.RequestDateBinding;
import androidx.paging.PagingDataAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringExtensions;
import app.util2.AppUtilsKt;
import util.ViewLookup;

/**
 * Paging adapter used by the loan history list.
 *
 * This adapter displays two view types:
 * - Date header items (view type 0).
 * - Loan items showing the loan's details (view type 1).
 *
 * Clicks on a loan item are passed to the `onItemClick` callback.
 */
public final class LoanHistoryAdapter extends PagingDataAdapter<HistoryItem, RecyclerView.ViewHolder> {
    public final Function1<HistoryItem.LoanItem, Unit> onItemClick;

    public LoanHistoryAdapter(Function1<? super HistoryItem.LoanItem, Unit> onItemClick) {
        // Default-argument constructor of the paging adapter (mask 6: default dispatchers)
        super(LoanDiffCallback.INSTANCE);
        // The cast is unchecked; the callback is only ever passed LoanItem values from this
        // adapter.
        this.onItemClick = (Function1<HistoryItem.LoanItem, Unit>) onItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item, such as a paging placeholder, is not a DateItem and so is given type 1, the
        // loan row.
        return getItem(position) instanceof HistoryItem.DateItem ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem can return null; checkNotNull below then throws instead of binding an empty row.
        HistoryItem item = this.getItem(position);
        // Branches on the holder's class, so the cast below relies on getItemViewType having
        // chosen a date header for this position.
        if (holder instanceof LoanHistoryAdapter.DateHeaderViewHolder) {
            LoanHistoryAdapter.DateHeaderViewHolder dateHolder = (LoanHistoryAdapter.DateHeaderViewHolder) holder;
            Intrinsics.checkNotNull(item);
            HistoryItem.DateItem dateItem = (HistoryItem.DateItem) item;
            Intrinsics.checkNotNullParameter(dateItem, "time");
            dateHolder.binding.dateText.setText(dateItem.time);
        } else if (holder instanceof LoanHistoryAdapter.LoanViewHolder) {
            LoanHistoryAdapter.LoanViewHolder loanHolder = (LoanHistoryAdapter.LoanViewHolder) holder;
            Intrinsics.checkNotNull(item);
            HistoryItem.LoanItem response = (HistoryItem.LoanItem) item;
            Intrinsics.checkNotNullParameter(response, "response");
            CodeLayoutBinding binding = loanHolder.binding;
            ((ConstraintLayout) binding.rootLayout).setOnClickListener(view -> onItemClick.invoke(response));
            TextView loanAmount = (MaterialTextView) binding.loanRequestAmount;
            // The raw initial amount is turned into a string, formatted for the SIM country code
            // of the row's context, then given the ₦ prefix.
            String amount = String.valueOf(response.loan.getInitialAmount());
            Context context = ((ConstraintLayout) binding.rootLayout).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            loanAmount.setText("₦" + StringExtensions.formatAmount(amount, false, UiExtensionsKt.simCountryCode(context), 0, 5));
            ((MaterialTextView) binding.loanRequestDuration).setText(response.loan.getCurrentDuration() + " days");
            ((MaterialTextView) binding.loanRequestReason).setText(response.loan.getDescription());
            // The status text drives the colour below; the match is exact and case-sensitive.
            String status = response.loan.getStatus();
            Context rootContext = ((ConstraintLayout) binding.rootLayout).getContext();
            // "cancelled" gives red, "paid-off" gives green, and any other value, null included,
            // gives grey_700; for example a status of "Cancelled" shows grey.
            int colorRes = Intrinsics.areEqual(status, "cancelled") ? R.color.cashpally_red : (Intrinsics.areEqual(status, "paid-off") ? R.color.cashpally_green : R.color.grey_700);
            int color = ContextCompat.getColor(rootContext, colorRes);
            ((MaterialTextView) binding.loanRequestStatus).setTextColor(color);
            ((MaterialTextView) binding.loanRequestStatus).setText(response.loan.getStatus());
            ((MaterialTextView) binding.loanRequestDate).setText(AppUtilsKt.formatDate(AppUtilsKt.parseDate(response.loan.getCreatedDate(), null, null, 3), null, null, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any viewType other than 0 builds a loan row, so only 0 yields a date header.
        if (viewType != 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_history, parent, false);
            // Six child views are looked up in order: img1, amount, date, duration, reason,
            // status. missingId always names the one being checked, so the exception reports the
            // first absent view.
            int missingId = R.id.img1;
            ImageButton img1 = (ImageButton) ViewLookup.findChildViewById(view, R.id.img1);
            if (img1 != null) {
                missingId = R.id.loan_request_amount;
                MaterialTextView amountView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.loan_request_amount);
                if (amountView != null) {
                    missingId = R.id.loan_request_date;
                    MaterialTextView dateView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.loan_request_date);
                    if (dateView != null) {
                        missingId = R.id.loan_request_duration;
                        MaterialTextView durationView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.loan_request_duration);
                        if (durationView != null) {
                            missingId = R.id.loan_request_reason;
                            MaterialTextView reasonView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.loan_request_reason);
                            if (reasonView != null) {
                                missingId = R.id.loan_request_status;
                                MaterialTextView statusView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.loan_request_status);
                                if (statusView != null) {
                                    // The inflated root must be a ConstraintLayout for this cast
                                    // to succeed.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    CodeLayoutBinding binding = new CodeLayoutBinding(layout, img1, amountView, dateView, durationView, reasonView, statusView);
                                    return new LoanHistoryAdapter.LoanViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        RequestDateBinding binding = RequestDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LoanHistoryAdapter.DateHeaderViewHolder(binding);
    }

    public static final class LoanDiffCallback extends DiffUtil.ItemCallback {
        public static final LoanDiffCallback INSTANCE = new LoanDiffCallback();

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            HistoryItem oldHistoryItem = (HistoryItem) oldItem;
            HistoryItem newHistoryItem = (HistoryItem) newItem;
            Intrinsics.checkNotNullParameter(oldHistoryItem, "oldItem");
            Intrinsics.checkNotNullParameter(newHistoryItem, "newItem");
            // Keys match across subclasses: a DateItem and a LoanItem with the same key string
            // count as the same row, and areContentsTheSame then returns false, since their
            // classes differ.
            return Intrinsics.areEqual(oldHistoryItem.key, newHistoryItem.key);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            HistoryItem oldHistoryItem = (HistoryItem) oldItem;
            HistoryItem newHistoryItem = (HistoryItem) newItem;
            Intrinsics.checkNotNullParameter(oldHistoryItem, "oldItem");
            Intrinsics.checkNotNullParameter(newHistoryItem, "newItem");
            // Uses the subclass equals: time for DateItem, the loan details for LoanItem.
            return Intrinsics.areEqual(oldHistoryItem, newHistoryItem);
        }
    }

    public final class LoanViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CodeLayoutBinding binding;

        public LoanViewHolder(CodeLayoutBinding binding) {
            // The binding's root must be a ConstraintLayout for this cast.
            super((ConstraintLayout) binding.rootLayout);
            this.binding = binding;
        }
    }

    public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        public final RequestDateBinding binding;

        public DateHeaderViewHolder(RequestDateBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
