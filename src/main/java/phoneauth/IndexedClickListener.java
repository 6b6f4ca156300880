/*
 * Opens one of two fixed web pages through openLink, chosen by the index given at construction.
 */
package phoneauth;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ext.UiExtensionsKt;

/**
 * The phone screen's two links: index 0 opens the terms and conditions, 1 the privacy policy.
 */
public final class IndexedClickListener implements View.OnClickListener {
   public final Fragment fragment;
   public final int index;

   public IndexedClickListener(Fragment fragment, int index) {
      this.fragment = fragment;
      this.index = index;
   }

   @Override
   public void onClick(View view) {
      // Only 0 picks the terms page; any other index, such as 1 or 5, opens the privacy policy.
      if (this.index == 0) {
         UiExtensionsKt.openLink(this.fragment, "https://wallet.example/terms-and-conditions");
      } else {
         UiExtensionsKt.openLink(this.fragment, "https://wallet.example/privacy-policy");
      }
   }
}
