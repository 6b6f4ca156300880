/*
 * Opens a yes/no confirmation dialog when clicked, with the question and handlers chosen by kind.
 * Kind 0 asks about adding to cart and wires Yes to AddDetailsClickListener and No to
 * DismissClickListener. Any other kind asks about finishing edits and wires Yes to
 * DetailsClickListener and No to CloseClickListener. Each Yes handler saves the product through
 * the fragment's view model and then dismisses the same dialog.
 */
package app.shop.product;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.card.MaterialCardView;
import com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment;

import app.onboarding.YesNoDialogBinding;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 is special. Every other value, such as 1 or -1, takes the done-editing branch.
     */
    public final int kind;

    public final ProductPullAndReviewFragment fragment;


    public ConfirmDialogClickListener(ProductPullAndReviewFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {

            case 0: {
                ProductPullAndReviewFragment fragment = this.fragment;
                // Fails fast if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final AlertDialog dialog = new AlertDialog.Builder(
                        fragment.requireContext()).create();
                final YesNoDialogBinding binding =
                        YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                binding.titleText.setText("Confirmation");
                ((TextView) binding.yesButton).setText("Yes");
                ((TextView) binding.noButton).setText("No");
                binding.contentText.setText("Are you sure you want to add this item to cart?");

                // Cancelable, so the back button or an outside tap closes the dialog without
                // running either button handler.
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent window background leaves only the inflated card visible around the
                // content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setView((MaterialCardView) binding.rootView);
                UiExtensionsKt.attachUserInteractionCallback(dialog, fragment.requireActivity());
                ((TextView) binding.yesButton).setOnClickListener(new AddDetailsClickListener(dialog, fragment));
                ((TextView) binding.noButton).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();

                return;
            }

            default: {
                ProductPullAndReviewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final AlertDialog dialog = new AlertDialog.Builder(
                        fragment.requireContext()).create();
                final YesNoDialogBinding binding =
                        YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                binding.titleText.setText("Confirmation");
                ((TextView) binding.yesButton).setText("Yes");
                ((TextView) binding.noButton).setText("No");
                // Same dialog setup as the add-to-cart branch; only the question text and the two
                // handlers differ.
                binding.contentText.setText("Are you sure you are done editing?");

                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setView((MaterialCardView) binding.rootView);
                UiExtensionsKt.attachUserInteractionCallback(dialog, fragment.requireActivity());
                ((TextView) binding.yesButton).setOnClickListener(new DetailsClickListener(dialog, fragment));
                ((TextView) binding.noButton).setOnClickListener(new CloseClickListener(dialog));
                dialog.show();
                return;
            }
        }

    }
}
