/*
 * Bell handler of the dashboard. On click it shows the dialog held in the fragment's stateHolder,
 * on the fragment's child fragment manager and under the tag "NotificationSheet". It then records
 * that dialog in the static DashboardFragment.pendingCallbacks list.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.miverix.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The dashboard's bell: opens the notification sheet.
 */
public final class NotificationBellListener implements View.OnClickListener {
   public final Object target;

   public NotificationBellListener(DashboardFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      DialogFragment notificationSheet;
      // requireNonNull throws before show is called if stateHolder is null. After show is called,
      // the same object is added to DashboardFragment.pendingCallbacks.
      DashboardFragment dashboardFragment = (DashboardFragment)target;
      DashboardFragment emptyInstance = DashboardFragment.EMPTY_INSTANCE;
      notificationSheet = dashboardFragment.stateHolder;
      // The child fragment manager ties the sheet to the dashboard fragment rather than to its
      // activity.
      FragmentManager dashboardManager = dashboardFragment.getChildFragmentManager();
      Objects.requireNonNull(notificationSheet);
      notificationSheet.show(dashboardManager, "NotificationSheet");
      ((ArrayList) DashboardFragment.pendingCallbacks).add(notificationSheet);
   }
}
