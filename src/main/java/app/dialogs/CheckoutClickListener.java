/*
 * Builds and shows a confirmation dialog on each click of the shop's checkout button, so every
 * click creates a new AlertDialog and binding. The yes/no layout's texts are set in code and its
 * window background is made transparent. Each button gets a listener holding the same dialog. The
 * fragment is stored as Object and cast back on each click.
 */
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.miverix.dashboard.shop.ShopFragment;

import app.ext.UiExtensionsKt;
import app.onboarding.YesNoDialogBinding;
import app.util2.ConfirmAddressOnClick;
import app.util2.DismissOnClick;

/**
 * The shop's checkout button: builds a yes/no confirmation dialog. Yes hands control to
 * ConfirmAddressOnClick, and No only dismisses.
 */
public final class CheckoutClickListener implements View.OnClickListener {
   public final Object target;

   public CheckoutClickListener(ShopFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         ShopFragment shopFragment = (ShopFragment)target;
         int shopValue = ShopFragment.DEFAULT_VALUE;
         // requireContext and requireActivity below throw IllegalStateException if the fragment is
         // not attached when the button is clicked.
         AlertDialog dialog = (new AlertDialog.Builder(shopFragment.requireContext())).create();
         YesNoDialogBinding binding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(shopFragment.requireContext()));
         binding.titleText.setText("Confirm checkout");
         ((TextView) binding.yesButton).setText("Yes");
         ((TextView) binding.noButton).setText("No");
         binding.contentText.setText("Are you sure you want to checkout your cart?");
         // With cancelable true, a back press closes the dialog without running either button's
         // listener.
         dialog.setCancelable(true);
         // getWindow is non-null here because create() has already built the dialog and its
         // window.
         Window window = dialog.getWindow();
         // A color of 0 is fully transparent, so the card root's own background is the only one
         // visible.
         window.setBackgroundDrawable(new ColorDrawable(0));
         // The binding root is cast to MaterialCardView here, so the dialog layout's root must be
         // one.
         dialog.setView((MaterialCardView) binding.root);
         FragmentActivity shopActivity = shopFragment.requireActivity();
         // Both listeners are attached before show() so the buttons respond from the first frame.
         UiExtensionsKt.attachUserInteractionCallback(dialog, shopActivity);
         ((TextView) binding.yesButton).setOnClickListener(new ConfirmAddressOnClick(dialog, shopFragment));
         ((TextView) binding.noButton).setOnClickListener(new DismissOnClick(dialog));
         dialog.show();
   }
}
