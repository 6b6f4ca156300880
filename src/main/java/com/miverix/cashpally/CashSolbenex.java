package com.miverix.cashpally;

import com.google.android.gms.common.internal.a_2;

import app.injection.CashSolbenexApplication;

import u6.b_2;
import u6.g_2;

public final class CashSolbenex extends CashSolbenexApplication {

   @Override
   public void onCreate() {
      super.onCreate();
      // The app id and API key are both run through these checks before the same literals go into
      // the options object.
      a_2.e("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
      a_2.e("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
      g_2 firebaseOptions = new g_2(
         "YOUR_FIREBASE_APP_ID",
         "YOUR_FIREBASE_API_KEY",
         null,
         null,
         null,
         null,
         "YOUR_FIREBASE_PROJECT_ID");


      // Runs after super.onCreate, so the base application is set up before Firebase gets these
      // options.
      b_2.g(this, firebaseOptions);
   }
}
