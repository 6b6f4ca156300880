/*
 * Click handler for a dialog's button. It navigates from the host fragment, to the SnackAction's
 * deeplink when one is set or back up otherwise, and then dismisses the dialog in both cases.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.NavController;

import app.model.NavHelper;
import app.ui.event.SnackAction;

public final class ButtonLinkListener implements android.view.View.OnClickListener {

    public final BaseFragment host;

    public final AlertDialog dialog;

    public final SnackAction link;


    public ButtonLinkListener(AlertDialog dialog, SnackAction link, BaseFragment host) {
        this.dialog = dialog;
        this.link = link;
        this.host = host;
    }



    @Override
    public final void onClick(View view) {
        // An empty deeplink selects navigateUp instead. The string is read with length(), so it
        // must not be null.
        if (this.link.deeplink.length() > 0) {
            NavController navController = NavHelper.findNavController(this.host);
            Uri uri = Uri.parse(this.link.deeplink);
            navController.navigate(uri, null);
        } else {
            NavHelper.findNavController(this.host).navigateUp();
        }
        this.dialog.dismiss();
    }
}
