/*
 * Shows solbenex rows in a RecyclerView, each with a selfie, names and a request button.
 * onCreateViewHolder inflates item_solbenex and gathers its five child views into a binding.
 * onBindViewHolder fills them from pallies and hides the button when the loan status is loaned or
 * vouched. The holder, as RequestCallback, later reacts to the request's outcome. It shows a toast
 * and then either marks the button sent or brings the button back. The saved button text and tint
 * let each bind undo a sent state left from an earlier row.
 */
package app.solbenex.ui;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.pin.PinClickListener;

import app.changepassword.sheet.MiscUtilsKt;

import app.ext.UiExtensionsKt;

import app.loan2.ResponseSolbenex;

import app.onboarding.TabbedProfileBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import d6.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Each row's request button passes its solbenex, and a callback to its holder, to onRequest.
 */
public final class SolbenexAdapter extends RecyclerView.Adapter<SolbenexAdapter.SolbenexViewHolder> {
    public final Function2<ResponseSolbenex.Solbenex, RequestCallback, Unit> onRequest;
    /**
     * getItemCount and onBindViewHolder read this directly. After replacing it, a caller must
     * notify the adapter for the rows to redraw.
     */
    public List<ResponseSolbenex.Solbenex> pallies;

    public final class SolbenexViewHolder extends RecyclerView.ViewHolder implements RequestCallback {
        public final TabbedProfileBinding binding;
        public static final int VIEW_TYPE = 0;
        /** The solbenex this row shows now; a result for another one leaves the row alone. */
        public ResponseSolbenex.Solbenex shown;
        /**
         * The button's text and tint as inflated, captured once per holder. resetRequestButton
         * uses them to undo onSuccess's "sent" text and blue tint when the holder is recycled.
         */
        private final CharSequence requestText;
        private final ColorStateList requestTint;

        public SolbenexViewHolder(TabbedProfileBinding tabbedProfileBinding) {
            super(tabbedProfileBinding.getRootLayout());
            this.binding = tabbedProfileBinding;
            this.requestText = tabbedProfileBinding.titleText.getText();
            this.requestTint = tabbedProfileBinding.titleText.getBackgroundTintList();
        }

        /**
         * Brings back the inflated text, tint and enabled state, then calls setLoading(false),
         * which shows the button. Because of that, the loan-status check in onBindViewHolder must
         * run after this call to hide the button where needed.
         */
        private void resetRequestButton() {
            MaterialTextView materialTextView = this.binding.titleText;
            materialTextView.setText(this.requestText);
            materialTextView.setBackgroundTintList(this.requestTint);
            materialTextView.setEnabled(true);
            setLoading(false);
        }

        @Override
        public void showError(String str) {
            // Only the spinner is swapped back for the button. The text, tint and enabled state
            // stay as they were before the request.
            Intrinsics.k(str, "cause");
            Context context = this.binding.getRootLayout().getContext();
            Intrinsics.i(context, "binding.root.context");
            UiExtensionsKt.showToast(context, str);
            setLoading(false);
        }

        @Override
        public void onSuccess() {
            Context context = this.binding.getRootLayout().getContext();
            Intrinsics.i(context, "binding.root.context");
            UiExtensionsKt.showToast(context, "Request sent successfully");
            // The "sent" text, the special_blue tint and disableView stay on this row until the
            // holder is bound again, when resetRequestButton undoes them.
            MaterialTextView materialTextView = this.binding.titleText;
            materialTextView.setText("sent");
            materialTextView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.binding.titleText.getContext(), R.color.special_blue));
            UiExtensionsKt.disableView(materialTextView);
            setLoading(false);
        }

        /**
         * true swaps the request button for the progress bar, and false swaps them back. Every
         * path in showError, onSuccess and resetRequestButton ends with false.
         */
        public final void setLoading(boolean z) {
            if (z) {
                MaterialTextView materialTextView = this.binding.titleText;
                Intrinsics.i(materialTextView, "binding.btnRequest");
                UiExtensionsKt.hideView(materialTextView);
                // The binding's field names differ from the views they hold: viewPager is
                // add_solbenex_loading and titleText is btn_request, going by the constructor order
                // in onCreateViewHolder.
                ProgressBar progressBar = (ProgressBar) this.binding.viewPager;
                Intrinsics.i(progressBar, "binding.addSolbenexLoading");
                UiExtensionsKt.showView(progressBar);
                return;
            }
            ProgressBar progressBar2 = (ProgressBar) this.binding.viewPager;
            Intrinsics.i(progressBar2, "binding.addSolbenexLoading");
            UiExtensionsKt.hideView(progressBar2);
            MaterialTextView materialTextView2 = this.binding.titleText;
            Intrinsics.i(materialTextView2, "binding.btnRequest");
            UiExtensionsKt.showView(materialTextView2);
        }
    }

    public SolbenexAdapter(Function2<? super ResponseSolbenex.Solbenex, ? super RequestCallback, Unit> function2) {
        this.onRequest = (Function2<ResponseSolbenex.Solbenex, RequestCallback, Unit>) function2;
        this.pallies = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.pallies.size();
    }

    @Override
    public void onBindViewHolder(SolbenexViewHolder solbenexViewHolder, int i) {
        Intrinsics.k(solbenexViewHolder, "holder");
        // The position comes from the RecyclerView, so it stays within 0..size-1 as long as
        // pallies matches what the adapter was last notified of.
        ResponseSolbenex.Solbenex solbenex = this.pallies.get(i);
        Intrinsics.k(solbenex, "solbenex");
        TabbedProfileBinding binding = solbenexViewHolder.binding;
        solbenexViewHolder.shown = solbenex;
        solbenexViewHolder.resetRequestButton();
        // The button shows for any status other than exactly "loaned" or "vouched". For example,
        // "pending" shows it and "vouched" hides it.
        if (!Intrinsics.b((Object) solbenex.getLoanStatus(), (Object) "loaned") && !Intrinsics.b((Object) solbenex.getLoanStatus(), (Object) "vouched")) {
            MaterialTextView materialTextView = solbenexViewHolder.binding.titleText;
            Intrinsics.i(materialTextView, "btnRequest");
            UiExtensionsKt.showView(materialTextView);
        } else {
            UiExtensionsKt.hideView(solbenexViewHolder.binding.titleText);
        }
        ((MaterialTextView) binding.contentView).setText(solbenex.getSolbenexUsername());
        MaterialTextView materialTextView2 = (MaterialTextView) binding.tabLayout;
        String solbenexFirstName = solbenex.getSolbenexFirstName();
        Intrinsics.e(solbenexFirstName);
        String solbenexLastName = solbenex.getSolbenexLastName();
        Intrinsics.e(solbenexLastName);
        // The full name is the first and last names joined by one space, so "Jo" and "Ray" give
        // "Jo Ray".
        materialTextView2.setText(solbenexFirstName + ' ' + solbenexLastName);
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.frameLayout;
        Intrinsics.i(shapeableImageView, "profileInitials");
        MiscUtilsKt.loadImage(shapeableImageView, solbenex.getSolbenexSelfie());
        // Each bind sets a new listener for this solbenex and holder. A recycled holder therefore
        // never sends a request for the solbenex it showed before, nor shows its result.
        binding.titleText.setOnClickListener(new PinClickListener(this, solbenex, solbenexViewHolder));
    }

    @Override
    public SolbenexViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.k(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_solbenex, viewGroup, false);
        // i2 holds the ID being looked up at each step, so the exception below names the first
        // view that was not found.
        int i2 = R.id.add_solbenex_loading;
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.add_solbenex_loading);
        if (progressBar != null) {
            i2 = R.id.btn_request;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(inflate, R.id.btn_request);
            if (materialTextView != null) {
                i2 = R.id.profile_email;
                MaterialTextView materialTextView2 = ViewBindings.findChildViewById(inflate, R.id.profile_email);
                if (materialTextView2 != null) {
                    i2 = R.id.profile_fullname;
                    MaterialTextView materialTextView3 = ViewBindings.findChildViewById(inflate, R.id.profile_fullname);
                    if (materialTextView3 != null) {
                        i2 = R.id.profile_initials;
                        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(inflate, R.id.profile_initials);
                        if (shapeableImageView != null) {
                            // The argument order decides which binding field holds which view,
                            // which is why the field names and view IDs do not line up.
                            TabbedProfileBinding tabbedProfileBinding = new TabbedProfileBinding((ConstraintLayout) inflate, progressBar, materialTextView, materialTextView2, materialTextView3, shapeableImageView);
                            return new SolbenexViewHolder(tabbedProfileBinding);
                        }
                    }
                }
            }
        }
        // A missing view in item_solbenex ends here, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
