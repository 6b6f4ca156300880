/*
 * Creates and binds the footer row of a paged list. onCreateViewHolder inflates the footer layout
 * and fails fast if either required child view is absent. It hands the adapter's retry function to
 * each holder. onBindViewHolder sets the progress and retry visibility from the current load state
 * and rewires the retry click to the holder's copy of the function.
 */
package app.loans.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miverix.cashpally.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.onboarding.LoadingBinding;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import kotlin.jvm.internal.Intrinsics;
import util.ViewLookup;

/**
 * Footer adapter that shows the paging status below the list:
 * - A progress bar while a load is running.
 * - A retry button if the load fails.
 * - Nothing otherwise.
 *
 * The retry button's click listener is given the view holder, which keeps the
 * `retry` callback.
 */
public final class LoadingFooterAdapter extends LoadStateAdapter {
    /**
     * Passed unchanged to every holder this adapter creates; it is run on each retry click.
     */
    public final Function0<Unit> retry;

    public LoadingFooterAdapter(Function0<Unit> retry) {
        this.retry = retry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, LoadState loadState) {
        LoadingViewHolder holder = (LoadingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        View footerLoading = (ProgressBar) holder.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(footerLoading, "binding.footerLoading");
        // Loading shows the bar; NotLoading and Error hide it. For example, an Error state shows
        // only the retry button.
        footerLoading.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        View btnRetry = (Button) holder.binding.vouchLayout;
        Intrinsics.checkNotNullExpressionValue(btnRetry, "binding.btnRetry");
        // The click listener set next is replaced on every bind, so a recycled holder never
        // collects several listeners.
        btnRetry.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        ((Button) holder.binding.vouchLayout).setOnClickListener(view -> holder.retry.invoke());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_footer, parent, false);
        // missingId tracks which lookup is running, so the exception names the first view not
        // found; if btn_retry exists but footer_loading does not, footer_loading is named.
        int missingId = R.id.btn_retry;
        Button btnRetry = (Button) ViewLookup.findChildViewById(view, R.id.btn_retry);
        if (btnRetry != null) {
            missingId = R.id.footer_loading;
            ProgressBar footerLoading = (ProgressBar) ViewLookup.findChildViewById(view, R.id.footer_loading);
            if (footerLoading != null) {
                // The layout root must be a ConstraintLayout or this cast throws.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                LoadingBinding binding = new LoadingBinding(rootLayout, btnRetry, footerLoading);
                Function0<Unit> retry = this.retry;
                return new LoadingViewHolder(binding, retry);
            }
        }
        // Thrown as a NullPointerException whose message carries the full resource name of the
        // missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final LoadingBinding binding;
        public final Function0<Unit> retry;

        public LoadingViewHolder(LoadingBinding binding, Function0<Unit> retry) {
            super(binding.getRoot());
            // Only retry is null-checked; the binding is used as given.
            Intrinsics.checkNotNullParameter(retry, "retry");
            this.binding = binding;
            this.retry = retry;
        }
    }
}
