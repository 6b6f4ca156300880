/*
 * On a click, asks the fragment to fetch its weekly rate again and then closes the dialog; the
 * toast failure dialog's Okay button uses it.
 */
package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ReloadDismissListener implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final PayWeeklyFragment fragment;

  @Override
  public final void onClick( View view )
  {
    fragment.reload();

    dialog.dismiss();
  }

  public ReloadDismissListener( AlertDialog dialog,
                                PayWeeklyFragment fragment )
  {
    this.dialog = dialog;
    this.fragment = fragment;
  }
}
