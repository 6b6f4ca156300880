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

import androidx.fragment.app.h0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;
import androidx.navigation.NavController;
import androidx.navigation.p_2;
import androidx.navigation.r_2;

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

import f2.e_2;

import hc.Lazy;
import kotlin.Unit;

import k6.b_2;
import k6.i_2;

import l6.e0_2;

import app.util.q_2;

import sc.Function0;
import sc.Function1;

import t6.g_2;

import collections.Lambda;
import collections.Reflection;

import w4.da_2;

/**
 * Implements the destination listener so g is called on every navigation change once onCreate
 * registers this activity.
 */
public final class MainActivity extends MainActivityBase implements NavController.b_2 {


   public NavController navController;
   public final Lazy viewModel;
   public final p_2.a_2 navOptionsBuilder;
   public int updateAttemptCount;
   public final int UPDATE_REQUEST_CODE;
   public int currentDestinationId;
   public final Lazy appUpdateManagerLazy;

   @Override
   public void g(NavController controller, androidx.navigation.j_2 destination, Bundle arguments) {
      Intrinsics.k(destination, "destination");
      // Keeps the id of the destination most recently shown by the main nav controller.
      this.currentDestinationId = destination.i;
   }

   @Override
   @SuppressLint({"MissingSuperCall"})
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is RESULT_OK, so this branch handles only unsuccessful results for request code 222.
      if (requestCode == this.UPDATE_REQUEST_CODE && resultCode != -1) {
         // Any code other than 0 (RESULT_CANCELED) shows the toast. A cancel closes the activity
         // only when updateAttemptCount is a multiple of 5. For example, 0 or 5 finishes the
         // activity, while 3 does nothing.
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
      // While the home screen has set this static flag, back asks about logging out instead of
      // doing the default back action.
      if (NewHomeFragment.visible) {
         final androidx.appcompat.app.b_2 dialog = (new androidx.appcompat.app.b_2.a_2(
                 this)).a();
         final YesNoDialogBinding binding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(this));
         binding.titleText.setText("Leave");

         WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(binding.contentText,
                 "Do you wish to logout?", dialog, false));
         dialog.e((MaterialCardView) binding.root);
         ((TextView) binding.yesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               NavController navController = MainActivity.this.navController;
               // The controller is assigned in onCreate, so this check fails if the dialog
               // outlives or precedes that setup.
               if (navController == null) {
                  Intrinsics.s("navController");
                  throw null;
               }

               Uri uri = Uri.parse("cashpally://loginFragment");
               Intrinsics.c(uri, "Uri.parse(this)");
               // Uses the shared builder whose fields onCreate set to the login fragment id and
               // false.
               p_2 navOptions = MainActivity.this.navOptionsBuilder.a();
               navController.g(new h0_2(uri, null, null), navOptions);
               // Clears the flag so later back presses take the default path until the home screen
               // sets it again.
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
      // The update-info request is issued on every onCreate, which also fetches the lazy update
      // manager for the first time.
      g_2 appUpdateInfoTask = ((b_2) this.appUpdateManagerLazy.getValue()).a();
      Intrinsics.i(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
      TimeoutObserver observer = new TimeoutObserver(this, 1);
      appUpdateInfoTask.a(t6.c_2.a, observer);
      View navHostView;
      // requireViewById exists only from API 28; older versions use findViewById and throw the
      // same kind of error when the view is missing.
      if (Build.VERSION.SDK_INT >= 28) {
         navHostView = requireViewById(R.id.nav_frag);
      } else {
         navHostView = findViewById(R.id.nav_frag);
         if (navHostView == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
         }
      }
      NavController controller = r_2.b(navHostView);
      if (controller == null) {
         throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362445");
      } else {
         this.navController = controller;
         // Registers this activity so g keeps currentDestinationId current.
         controller.a(this);
         // The builder is set once here and reused by every logout navigation from the back-press
         // dialog.
         p_2.a_2 builder = this.navOptionsBuilder;
         builder.b = R.id.login_fragment;
         builder.c = false;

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

            public final void invoke(String urlToParse) {
               Intrinsics.k(urlToParse, "it");
               NavController navController = MainActivity.this.navController;
               if (navController == null) {
                  Intrinsics.s("navController");
                  throw null;
               }

               // Deep links from this hook are navigated with no nav options, unlike the logout
               // link.
               Uri uri = Uri.parse(urlToParse);
               Intrinsics.c(uri, "Uri.parse(this)");
               navController.g(new h0_2(uri, null, null), null);
            }
         }
         // A static hook, so each new MainActivity replaces the navigator left by the previous
         // one.
         FormDefaults.onSelected = new DeepLinkNavigator();
         ((MainViewModel) this.viewModel.getValue()).timeoutEvent.d(this, new TimeoutObserver(this, 0));
      }
   }

   public MainActivity() {
      final class ViewModelStoreProducer extends Lambda implements Function0 {
         ViewModelStoreProducer() {
            super(0);
         }

         @Override
         public Object invoke() {
            b0_2 viewModelStore = MainActivity.this.getViewModelStore();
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
      // Scoped to this activity's ViewModelStore, so the view model and its timer survive
      // configuration changes.
      this.viewModel = new z_2<>(Reflection.a(MainViewModel.class), new ViewModelStoreProducer(), new ViewModelFactoryProducer());
      this.navOptionsBuilder = new p_2.a_2();
      // Must match the request code checked in onActivityResult.
      this.UPDATE_REQUEST_CODE = 222;

      // Lazily creates the shared app update manager component.
      final class AppUpdateManagerProvider extends Lambda implements Function0 {
         AppUpdateManagerProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            Context context = MainActivity.this;
            da_2 component;
            // Locking on the class ensures only one component is ever built, even when several
            // threads ask at once.
            synchronized (k6.d_2.class) {
               if (k6.d_2.a == null) {
                  e_2 builder = new e_2(19);
                  Context applicationContext = context.getApplicationContext();
                  // Prefers the application context so the cached component does not hold this
                  // activity. The activity is used only when no application context is returned.
                  builder.h = new i_2(applicationContext != null ? applicationContext : context);
                  e0_2.u(builder.h, i_2.class);
                  k6.d_2.a = new da_2((i_2) builder.h);
               }
               component = k6.d_2.a;
            }
            return (b_2) ((q_2) component.m).a_6();
         }
      }
      // The provider runs on the first getValue call, which happens in onCreate.
      this.appUpdateManagerLazy = v9.a_2.o(new AppUpdateManagerProvider());
   }
}
