/*
 * On a click, runs the fragment's done callback, asks the fragment to fetch its weekly rate again,
 * and then closes the dialog.
 */
package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DoneDismissListener implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final PayWeeklyFragment fragment;

  @Override
  public final void onClick( View view )
  {
    Function0<Unit> done = fragment.done;

    // done must be set before the click; if it is still null this throws an uninitialized-property
    // error and neither the reload nor the dismiss runs.
    if (done == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException( "done" );
      throw null;
    }

    done.invoke();

    fragment.reload();

    dialog.dismiss();
  }

  public DoneDismissListener( AlertDialog dialog,
                              PayWeeklyFragment fragment )
  {
    this.dialog = dialog;
    this.fragment = fragment;
  }
}
