/*
 * Dashboard screen fragment: createBinding inflates fragment_dashboard and checks each required
 * child, and observeViewModel starts collecting the view model's dashboard state, links the bottom
 * navigation to the nested nav host and gives the bell button a NotificationBellListener. Bottom
 * sheets are tracked in one static list shared by all instances, which onDestroyView dismisses and
 * empties.
 */
package com.miverix.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import app.dialogs.NotificationBellListener;
import app.onboarding.DashboardBinding;
import app.sheet.LoadingSheet;
import app.ui.BaseBottomSheet;
import app.ui.RegistrationViewModel;
import app.ui.base.NotificationSheet;

import d6.Intrinsics;

import dashboard.DashboardState;
import dashboard.DashboardStateCollector;
import dashboard.HiltBindingFragment;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import sc.Function0;

import collections.Lambda;
import collections.Reflection;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DashboardFragment extends HiltBindingFragment {
   public final Lazy viewModelLazy;
   public final NotificationSheet stateHolder;
   /**
    * Static, so it outlives any single fragment; whatever adds sheets to it must expect it to be
    * emptied when a dashboard view is destroyed.
    */
   public static final List<BaseBottomSheet<?>> pendingCallbacks = new ArrayList<>();
   public static final DashboardFragment EMPTY_INSTANCE = null;
   /** The same list and the same null instance, under the names other screens use. */
   public static final List<BaseBottomSheet<?>> openSheets = pendingCallbacks, childCallbacks = pendingCallbacks;
   public static final DashboardFragment Companion = null;


   /**
    * The lazy creates the view model on the first call and returns the same instance afterwards.
    */
   public final DashboardViewModel getViewModel5() {
      Lazy viewModel = this.viewModelLazy;
      return (DashboardViewModel) viewModel.getValue();
   }

   @Override
   public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.k(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_dashboard, parent, false);
      // i tracks the id being looked up, so a failed lookup names the exact missing child: if
      // points_count is absent, i is R.id.points_count when the chain exits and the message uses
      // its resource name.
      int i = R.id.bottom_navigation;
      BottomNavigationView view1 = ViewBindings.findChildViewById(view, R.id.bottom_navigation);
      if (view1 != null) {
         i = R.id.btn_notification;
         ImageView view2 = ViewBindings.findChildViewById(view, R.id.btn_notification);
         if (view2 != null) {
            i = R.id.notification;
            View view3 = ViewBindings.findChildViewById(view, R.id.notification);
            if (view3 != null) {
               i = R.id.points_count;
               MaterialTextView view4 = ViewBindings.findChildViewById(view, R.id.points_count);
               if (view4 != null) {
                  i = R.id.toolbar;
                  ConstraintLayout layout = ViewBindings.findChildViewById(view, R.id.toolbar);
                  if (layout != null) {
                     // The inflated root is cast to ConstraintLayout, so the layout's root must be
                     // one.
                     return new DashboardBinding((ConstraintLayout) view, view1, view2, view3, view4, layout);
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void observeViewModel() {
      NavController controller = null;
      // A new loading sheet replaces the previous one each time the view is observed.
      this.loadingSheet = new LoadingSheet(null, 1);
      StateFlow<DashboardState> stateFlow = this.getViewModel5().dashboardState;
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.i(lifecycleOwner, "viewLifecycleOwner");
      // The collector is tied to the view lifecycle owner's scope, so collection ends when the
      // view is destroyed, not when the fragment is.
      v9.a_2.n(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, (scope, continuation) -> new DashboardStateCollector(lifecycleOwner, stateFlow, this).collect(continuation), 3, null);
      DashboardBinding binding = (DashboardBinding) this.getBinding();
      // A null tint list leaves the menu icons in their own colours instead of the default tint.
      binding.bottomNavigation.setItemIconTintList(null);
      Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.bottom_nav_frag);
      // The controller stays null when the bottom_nav_frag child is missing or is not a
      // NavHostFragment; setupWithNavController needs a non-null one.
      NavHostFragment navHostFragment = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
      if (navHostFragment != null) {
         controller = navHostFragment.getNavController();
      }

      BottomNavigationView navigationView = ((DashboardBinding) this.getBinding()).bottomNavigation;
      Intrinsics.i(navigationView, "binding.bottomNavigation");
      Intrinsics.e(controller);
      // Selecting an item now navigates the nested graph, and the selected item follows that
      // graph's destination.
      NavigationUI.setupWithNavController(navigationView, controller);
      ((DashboardBinding) this.getBinding()).btnNotification.setOnClickListener(new NotificationBellListener(this));
   }

   @Override
   public DashboardViewModel getViewModel() {
      return this.getViewModel5();
   }

   @Override
   public void onDestroyView() {
      // Dismiss bottom sheets that are still showing before the view goes away.
      for (BaseBottomSheet callbackClass : pendingCallbacks) {
         // Only visible sheets are dismissed; hidden ones are simply dropped by the clear below.
         if (callbackClass.isVisible()) {
            callbackClass.dismiss();
         }
      }

      ((ArrayList) pendingCallbacks).clear();
      super.onDestroyView();
   }

   public DashboardFragment() {
      final class OwnerProducer extends Lambda implements Function0 {
         OwnerProducer() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Returning the fragment itself scopes the view model to this fragment's store rather
            // than the activity's.
            return DashboardFragment.this;
         }
      }
      final Function0 ownerProducer = new OwnerProducer();
      final class ViewModelStoreProducer extends Lambda implements Function0 {
         ViewModelStoreProducer() {
            super(0);
         }

         @Override
         public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.i(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
         }
      }
      // A null factory producer makes the lazy use the fragment's default view model factory.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(DashboardViewModel.class), new ViewModelStoreProducer(), null);
      this.stateHolder = new NotificationSheet();
   }
}
