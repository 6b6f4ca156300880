/*
 * Dismisses the work-details sheet on its close button. The constructor is the only place target
 * is set, always with a WorkDetailsFragment, so the cast holds.
 */
package app.dialogs;

import android.view.View;

import app.workdetails.WorkDetailsFragment;

/**
 * Close button of the work-details sheet (moved out of ClickHandler, kind 13).
 */
public final class WorkDetailsCloseListener implements View.OnClickListener {
   public final Object target;

   public WorkDetailsCloseListener(WorkDetailsFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         WorkDetailsFragment workDetailsFragment = (WorkDetailsFragment)target;
         int workDetailsFlag = WorkDetailsFragment.CLASS_INIT;
         workDetailsFragment.dismiss();
   }
}
