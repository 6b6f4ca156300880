/*
 * Click handler for the two link buttons of the sheet, chosen by action. Action 0 opens the link
 * through UiExtensionsKt.openLink. Any other value builds a plain-text ACTION_SEND intent and
 * starts a chooser for it.
 */
package app.jallerix;

import android.content.Intent;
import android.view.View;

import app.ext.UiExtensionsKt;

import app.loan2.UserIdAndToken;

import app.text.StringUtils;

public final class ShareLinkClickListener implements View.OnClickListener {
  public final int action;

  public final JalleRixFragment sheet;

  public final String link;

  public ShareLinkClickListener(final JalleRixFragment sheet, final String link, final int action) {
    this.action = action;
    this.sheet = sheet;
    this.link = link;
  }


  @Override
  public void onClick(View v) {
    switch (action) {
      case 0: {
        UiExtensionsKt.openLink(this.sheet, this.link);
        return;
      }
      default: {
        JalleRixFragment sheet = this.sheet;
        String link = this.link;
        int ITEM_ID = JalleRixFragment.ITEM_ID;
        d6.e_2.k(sheet, "this$0");
        d6.e_2.k(link, "$link");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text swaps links for friends, just as the shown title does, e.g. abc/links/9
        // becomes abc/friends/9.
        intent.putExtra(Intent.EXTRA_TEXT, StringUtils.replace(link, "links", "friends", false, 4));
        intent.setType("text/plain");

        // The title is "Pay for " followed by the first name, a space and the last name, e.g. Pay
        // for <first> <last>.
        StringBuilder title = new StringBuilder().append("Pay for ");
        UserIdAndToken token = sheet.userIdAndToken;
        if (token == null) d6.e_2.s("userIdAndToken");
        title.append(token.userDetails.getFirstName()).append(' ');
        UserIdAndToken current = sheet.userIdAndToken;
        if (current == null) d6.e_2.s("userIdAndToken");
        intent.putExtra(Intent.EXTRA_TITLE, title.append(current.userDetails.getLastName()).toString());
        // A null chooser title lets the system use its default heading.
        sheet.startActivity(Intent.createChooser(intent, null));
        return;
      }
    }
  }

}
