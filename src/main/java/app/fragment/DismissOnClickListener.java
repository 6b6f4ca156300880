/*
 * Closes the given alert dialog when the view it is set on is clicked; the payment-error dialog's
 * Okay button uses it.
 */
package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnClickListener implements View.OnClickListener
{
  public final AlertDialog dialog;

  @Override // android.view.View.OnClickListener
  public final void onClick( View view )
  {
    dialog.dismiss();
  }

  public DismissOnClickListener( AlertDialog alertDialog )
  {
    this.dialog = alertDialog;
  }
}
