/*
 * Dismisses the work-email sheet on its close button. target is set only by the constructor, with
 * a WorkEmailAuthFragment, so the cast holds.
 */
package app.dialogs;

import android.view.View;

import app.workemail.WorkEmailAuthFragment;

/**
 * Close button of the work-email sheet (moved out of ClickHandler, kind 12).
 */
public final class WorkEmailCloseListener implements View.OnClickListener {
   public final Object target;

   public WorkEmailCloseListener(WorkEmailAuthFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         WorkEmailAuthFragment workEmailAuthFragment = (WorkEmailAuthFragment)target;
         int workEmailKey = WorkEmailAuthFragment.DEFAULT_KEY;
         workEmailAuthFragment.dismiss();
   }
}
