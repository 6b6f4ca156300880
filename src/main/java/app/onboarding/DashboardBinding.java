/*
 * Holds references to the dashboard's toolbar and bottom navigation views, handed in through the
 * constructor. There is no inflate method here, so whoever builds it must already have looked the
 * views up. getRoot returns the root ConstraintLayout.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_dashboard: the toolbar with the notification bell, its badge and the points
 * count, and the bottom navigation over the tabs' nav host.
 */
public final class DashboardBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final BottomNavigationView bottomNavigation;
  public final ImageView btnNotification;
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  public final View notification;
  public final MaterialTextView pointsCount;
  public final ConstraintLayout toolbar;

  public DashboardBinding(ConstraintLayout root, BottomNavigationView bottomNavigation,
      ImageView btnNotification, View notification, MaterialTextView pointsCount,
      ConstraintLayout toolbar) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.btnNotification = btnNotification;
    this.notification = notification;
    this.pointsCount = pointsCount;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
