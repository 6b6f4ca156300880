/*
 * Handles the button of the store help dialog built in NewHomeFragment.openWebsite. A tap opens
 * the stored link through the fragment and only then dismisses the dialog, so the link is
 * requested before the dialog closes.
 */
package com.miverix.dashboard.home.new_home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ext.UiExtensionsKt;

public final class ShopGuideClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NewHomeFragment homeFragment;
    public final String link;

    public ShopGuideClickListener(AlertDialog alertDialog, NewHomeFragment homeFragment, String str) {
        this.dialog = alertDialog;
        this.homeFragment = homeFragment;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        UiExtensionsKt.openLink(homeFragment, this.link);
        this.dialog.dismiss();
    }
}
