/*
 * Handles the Yes button of the product-link prompt that ShopFragment.openStore builds. It starts
 * a product pull for the copied link on the fragment's ShopViewModel, then closes the prompt.
 */
package com.miverix.dashboard.shop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.util2.PullProductCoroutine;

public final class AddLinkConfirmListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final ShopFragment fragment;
   public final String link;

   public AddLinkConfirmListener(AlertDialog dialog, ShopFragment fragment, String link) {
      this.dialog = dialog;
      this.fragment = fragment;
      this.link = link;
   }

   @Override
   public final void onClick(View view) {
      ShopFragment shopFragment = this.fragment;
      int defaultValue = ShopFragment.DEFAULT_VALUE;
      ShopViewModel model = shopFragment.getShopViewModel();
      String url = this.link;
      Objects.requireNonNull(model);
      Intrinsics.checkNotNullParameter(url, "url");
      // The coroutine is given both the url and the model. The dialog is dismissed as soon as this
      // call returns, without waiting for the pull to finish.
      ge.d_2.a(model, false, new PullProductCoroutine(url, model, null), 1);
      this.dialog.dismiss();
   }
}
