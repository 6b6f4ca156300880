/*
 * Paged RecyclerView adapter that shows each ElvoLioResponse.Voucher as one row.
 * onCreateViewHolder inflates item_loan_vouch_requests, finds five child views and packs them into
 * a TabbedProfileBinding held by a VouchViewHolder. onBindViewHolder fills those views from the
 * voucher's selfie, names, email, created date and status. VouchDiffCallback lets the paging base
 * class match items by created date and compare their contents by whole-object equality.
 */
package app.elvolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import app.changepassword.sheet.MiscUtilsKt;
import app.loan2.ElvoLioResponse;
import app.onboarding.TabbedProfileBinding;
import app.util2.AppUtilsKt;

import androidx.core.content.ContextCompat;

import d6.e_2;

import androidx.paging.PagingDataAdapter;

import androidx.viewbinding.ViewBindings;

public final class VouchRequestsAdapter extends PagingDataAdapter<ElvoLioResponse.Voucher, RecyclerView.ViewHolder> {
    public VouchRequestsAdapter() {
        super(VouchDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns only VouchViewHolder instances.
        VouchViewHolder viewHolder = (VouchViewHolder) holder;
        e_2.k(viewHolder,"holder");
        // PagingDataAdapter.getItem returns null for a placeholder position that is not loaded
        // yet. Such a value would fail at the first getVoucherDetails() call below.
        ElvoLioResponse.Voucher vouch = getItem(i);
        e_2.e(vouch);
        e_2.k(vouch,"vouch");
        TabbedProfileBinding binding = viewHolder.binding;
        // The binding's field names do not describe the views. The casts and the data each field
        // receives show that frameLayout is the profile image, contentView the full name,
        // titleText the email, viewPager the request date and tabLayout the status.
        ShapeableImageView profileInitials = (ShapeableImageView) binding.frameLayout;
        e_2.i(profileInitials, "profileInitials");
        MiscUtilsKt.loadImage(profileInitials, vouch.getVoucherDetails().getSelfie());
        ((MaterialTextView) binding.contentView).setText(vouch.getVoucherDetails().getFirstName() + " " + vouch.getVoucherDetails().getLastName());
        binding.titleText.setText(vouch.getVoucherDetails().getEmail());
        ((MaterialTextView) binding.viewPager).setText(AppUtilsKt.formatDate(AppUtilsKt.parseDate(vouch.getCreatedDate(), null, null, 3), null, null, 3));
        String status = vouch.getStatus();
        // The status text picks the color: "pending" gives cashpally_red, "vouched" gives
        // cashpally_green, and any other value gives grey_700. The status string itself is then
        // shown unchanged.
        int color = e_2.b(status,"pending") ? ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.cashpally_red) :
            e_2.b(status,"vouched") ? ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.cashpally_green) :
                ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.grey_700);

        ((MaterialTextView) binding.tabLayout).setTextColor(color);
        ((MaterialTextView) binding.tabLayout).setText(vouch.getStatus());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.k(parent,"parent");
        e_2.k(parent,"parent");
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_loan_vouch_requests,parent,false);
        // missingId is moved ahead of each lookup, so a failed lookup reports the first absent
        // view. For example, if profile_fullname is missing, the exception names profile_fullname,
        // and the later IDs are never checked.
        int missingId = R.id.profile_email;
        MaterialTextView profileEmail = ViewBindings.findChildViewById(view, R.id.profile_email);
        if (profileEmail != null) {
            missingId = R.id.profile_fullname;
            MaterialTextView profileFullname = ViewBindings.findChildViewById(view, R.id.profile_fullname);
            if (profileFullname != null) {
                missingId = R.id.profile_initials;
                ShapeableImageView profileInitials = ViewBindings.findChildViewById(view, R.id.profile_initials);
                if (profileInitials != null) {
                    missingId = R.id.request_status;
                    MaterialTextView requestStatus = ViewBindings.findChildViewById(view, R.id.request_status);
                    if (requestStatus != null) {
                        missingId = R.id.vouch_request_date;
                        MaterialTextView requestDate = ViewBindings.findChildViewById(view, R.id.vouch_request_date);
                        if (requestDate != null) {
                            // The layout's root must be a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) view;
                            TabbedProfileBinding binding = new TabbedProfileBinding(root, profileEmail, profileFullname,
                                    profileInitials, requestStatus, requestDate);
                            return new VouchViewHolder(binding);
                        }
                    }
                }
            }
        }
        // This is reached only after some findChildViewById call returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class VouchViewHolder extends RecyclerView.ViewHolder {
        public final TabbedProfileBinding binding;

        public VouchViewHolder(TabbedProfileBinding tabbedProfileBinding) {
            super(tabbedProfileBinding.getRootLayout());
            this.binding = tabbedProfileBinding;
        }
    }

    public static final class VouchDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        public static final VouchDiffCallback INSTANCE = new VouchDiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            ElvoLioResponse.Voucher oldItem = (ElvoLioResponse.Voucher) oldObject;
            ElvoLioResponse.Voucher newItem = (ElvoLioResponse.Voucher) newObject;
            e_2.k(oldItem,"oldItem");e_2.k(newItem,"newItem");
            return e_2.b(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            ElvoLioResponse.Voucher oldItem = (ElvoLioResponse.Voucher) oldObject;
            ElvoLioResponse.Voucher newItem = (ElvoLioResponse.Voucher) newObject;
            e_2.k(oldItem,"oldItem");e_2.k(newItem,"newItem");
            // Item identity rests on the created-date value alone; no other field is compared.
            return e_2.b(oldItem.getCreatedDate(),newItem.getCreatedDate());
        }
    }
}
