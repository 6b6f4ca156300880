/*
 * Single-activity host that gets a NavController from the nav_frag view, records each destination
 * change, and on the home screen routes back presses through a logout confirmation dialog. In
 * onCreate it requests Play app update info, puts a deep-link navigator into
 * FormDefaults.onSelected so other code can navigate by URI string, observes the view model's
 * timeout event and starts its session timer. The navController field is set only in onCreate, so
 * the back-press handler and the navigator depend on onCreate having run.
 */
package com.miverix.cashpally;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.card.MaterialCardView;
import com.miverix.dashboard.home.new_home.NewHomeFragment;

import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.WindowColorHelper;
import app.ext.FormDefaults;
import app.ext.UiExtensionsKt;
import app.injection.MainActivityBase;
import app.injection.TimeoutObserver;
import app.onboarding.YesNoDialogBinding;

import d6.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import sc.Function0;
import sc.Function1;

import collections.Lambda;
import collections.Reflection;


public final class MainActivity extends MainActivityBase implements NavController.OnDestinationChangedListener {


   /**
    * Assigned in onCreate; the click handlers below throw if it is still null when they run.
    */
   public NavController navController;
   public final Lazy viewModel;
   /**
    * Shared builder: onCreate sets popUpTo(login_fragment, non-inclusive), and the logout
    * navigation builds its options from it.
    */
   public final NavOptions.Builder navOptionsBuilder;
   /**
    * Read in onActivityResult: when an update flow is cancelled and this value is a multiple of 5
    * (0, 5, 10...), the activity finishes.
    */
   public int updateAttemptCount;
   public final int UPDATE_REQUEST_CODE;
   public int currentDestinationId;
   public final Lazy appUpdateManagerLazy;

   @Override
   public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      Intrinsics.k(destination, "destination");
      // Keeps the id of the latest destination the controller reports.
      this.currentDestinationId = destination.getId();
   }

   @Override
   @SuppressLint({"MissingSuperCall"})
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK, so a successful update takes no action; only other results for
      // request code 222 are handled.
      if (requestCode == this.UPDATE_REQUEST_CODE && resultCode != -1) {
         // 0 is RESULT_CANCELED; any other non-OK code shows the failure toast without closing. On
         // a cancel, updateAttemptCount 5 gives 5 % 5 == 0 and the activity finishes, while 3
         // leaves it open with no toast.
         if (resultCode != 0) {
            UiExtensionsKt.showToast(this,  "App update failed");
         } else if (this.updateAttemptCount % 5 == 0) {
            this.finish();
            UiExtensionsKt.showToast(this,  "App update failed");
         }
      }

   }

   @Override
   public void onBackPressed() {
      // Static flag owned by NewHomeFragment; when it is false, the default back behaviour runs
      // instead of the dialog.
      if (NewHomeFragment.visible) {
         final AlertDialog dialog = new AlertDialog.Builder(this).create();
         final YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(this));
         binding.titleText.setText("Leave");

         WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(binding.contentText,
                 "Do you wish to logout?", dialog, false));
         dialog.setView((MaterialCardView) binding.rootView);
         ((TextView) binding.yesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               NavController navController = MainActivity.this.navController;
               if (navController == null) {
                  Intrinsics.s("navController");
                  throw null;
               }

               // The deep link is resolved by the navigation graph; the shared options pop the
               // stack back to login_fragment and keep it.
               Uri uri = Uri.parse("cashpally://loginFragment");
               Intrinsics.c(uri, "Uri.parse(this)");
               NavOptions navOptions = MainActivity.this.navOptionsBuilder.build();
               navController.navigate(uri, navOptions);
               // Cleared so a later back press takes the default path unless the flag is set
               // again.
               NewHomeFragment.visible = false;
               dialog.dismiss();
            }
         });
         ((TextView) binding.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               dialog.dismiss();
            }
         });
         dialog.show();
      } else {
        super.onBackPressed();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
      // The AppUpdateManager is built on this first access to the lazy; the update info result
      // goes to a TimeoutObserver on the main thread.
      Task appUpdateInfoTask = ((AppUpdateManager) this.appUpdateManagerLazy.getValue()).getAppUpdateInfo();
      Intrinsics.i(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
      TimeoutObserver observer = new TimeoutObserver(this, 1);
      appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, observer);
      View navHostView;
      // requireViewById exists only from API 28; older devices use findViewById and throw the same
      // missing-view exception by hand.
      if (Build.VERSION.SDK_INT >= 28) {
         navHostView = requireViewById(R.id.nav_frag);
      } else {
         navHostView = findViewById(R.id.nav_frag);
         if (navHostView == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
         }
      }
      NavController controller = Navigation.findNavController(navHostView);
      if (controller == null) {
         throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362445");
      } else {
         this.navController = controller;
         controller.addOnDestinationChangedListener(this);
         NavOptions.Builder builder = this.navOptionsBuilder;
         // With non-inclusive popUpTo, navigations using these options clear the back stack above
         // login_fragment but keep it.
         builder.setPopUpTo(R.id.login_fragment, false);

         // Opens deep links handed over as strings.
         final class DeepLinkNavigator extends Lambda implements Function1 {
            DeepLinkNavigator() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.invoke((String) value);
               return Unit.INSTANCE;
            }

            /**
             * Any string Uri.parse accepts is navigated to with default options; a URI the graph
             * cannot match makes navigate throw.
             */
            public final void invoke(String urlToParse) {
               Intrinsics.k(urlToParse, "it");
               NavController navController = MainActivity.this.navController;
               if (navController == null) {
                  Intrinsics.s("navController");
                  throw null;
               }

               Uri uri = Uri.parse(urlToParse);
               Intrinsics.c(uri, "Uri.parse(this)");
               navController.navigate(uri, (NavOptions) null);
            }
         }
         // Static hook: other code that invokes FormDefaults.onSelected with a URI string
         // navigates this activity's controller. It is replaced each time onCreate runs.
         FormDefaults.onSelected = new DeepLinkNavigator();
         ((MainViewModel) this.viewModel.getValue()).timeoutEvent.observe(this, new TimeoutObserver(this, 0));
         // The session's 15-minute countdown starts with the activity.
         ((MainViewModel) this.viewModel.getValue()).sessionTimer.start();
      }
   }

   /**
    * Only producers are created here; the view model and the update manager are built on the first
    * getValue, which happens in onCreate.
    */
   public MainActivity() {
      final class ViewModelStoreProducer extends Lambda implements Function0 {
         ViewModelStoreProducer() {
            super(0);
         }

         @Override
         public Object invoke() {
            ViewModelStore viewModelStore = MainActivity.this.getViewModelStore();
            Intrinsics.i(viewModelStore, "viewModelStore");
            return viewModelStore;
         }
      }
      final class ViewModelFactoryProducer extends Lambda implements Function0 {
         ViewModelFactoryProducer() {
            super(0);
         }

         @Override
         public Object invoke() {
            return MainActivity.this.getDefaultViewModelProviderFactory();
         }
      }
      // The view model is scoped to this activity's ViewModelStore and made by its default
      // factory, so it survives configuration changes.
      this.viewModel = new ViewModelLazy<>(Reflection.a(MainViewModel.class), new ViewModelStoreProducer(), new ViewModelFactoryProducer());
      this.navOptionsBuilder = new NavOptions.Builder();
      // Request code matched in onActivityResult to pick out update-flow results.
      this.UPDATE_REQUEST_CODE = 222;

      // Lazily creates the shared app update manager component.
      final class AppUpdateManagerProvider extends Lambda implements Function0 {
         AppUpdateManagerProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return AppUpdateManagerFactory.create(MainActivity.this);
         }
      }
      this.appUpdateManagerLazy = v9.a_2.o(new AppUpdateManagerProvider());
   }
}
