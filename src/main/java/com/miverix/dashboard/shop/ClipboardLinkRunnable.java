/*
 * Reads the first clipboard item as text and requires it to match a full web URL. For the first of
 * four store hosts the link contains, it opens the shop with the store's display name and the
 * whole link. Anything that is not a URL gets a toast instead.
 */
package com.miverix.dashboard.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Patterns;

import app.ext.UiExtensionsKt;
import app.text.StringSearchKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted when the shop resumes: reads a product link from the clipboard and, for a partner store's
 * link, asks whether to add it to the cart.
 */
public final class ClipboardLinkRunnable implements Runnable {
    /**
     * Held as Object and cast back to ShopFragment in run; the constructor only takes a
     * ShopFragment.
     */
    public final Object target;

    public ClipboardLinkRunnable(ShopFragment shopFragment) {
        this.target = shopFragment;
    }

    @Override
    public final void run() {
            ShopFragment shopFragment = (ShopFragment) this.target;
            int i3 = ShopFragment.DEFAULT_VALUE;
            // Throws NullPointerException if the target is null, before the clipboard is touched.
            Intrinsics.checkNotNullParameter(shopFragment, "this$0");
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            Object systemService = shopFragment.requireActivity().getSystemService("clipboard");
            // A missing clipboard service, or one of another type, is treated as an empty
            // clipboard.
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            CharSequence text = null;
            if (clipboardManager != null) {
                // getPrimaryClip is null when nothing has been copied; text then stays null and
                // leads to the toast.
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    // Only the first clip item is read.
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    if (itemAt != null) {
                        // getText is null for an item with no text, such as a bare URI, which also
                        // leads to the toast.
                        text = itemAt.getText();
                    }
                }
            }
            // The text must match a full web URL. Anything else, including an empty clipboard,
            // shows a toast instead.
            if (text != null && Patterns.WEB_URL.matcher(text).matches()) {
                // The four hosts are checked in order as substrings anywhere in the link, and
                // the first match wins. A valid URL matching none of them does nothing and
                // shows no toast.
                if (StringSearchKt.containsText(text, "jumia.com.ng", false, 2)) {
                    // The whole copied link, scheme and path included, goes to openStore as
                    // text.toString().
                    shopFragment.openStore("Jumia", text.toString());
                    return;
                } else if (StringSearchKt.containsText(text, "konga.com", false, 2)) {
                    shopFragment.openStore("Konga", text.toString());
                    return;
                } else if (StringSearchKt.containsText(text, "slot.ng", false, 2)) {
                    shopFragment.openStore("Slot", text.toString());
                    return;
                } else if (StringSearchKt.containsText(text, "payporte.com", false, 2)) {
                    shopFragment.openStore("PayPorte", text.toString());
                    return;
                } else {
                    return;
                }
            } else {
                UiExtensionsKt.showFragmentToast(shopFragment, "You didn't copy a valid product link");
                return;
            }
    }
}
