/*
 * Application class that runs the base application's startup first, then builds Firebase options
 * from an application id, API key and project id and initializes the default Firebase app with
 * this context.
 */
package com.miverix.cashpally;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import app.injection.CashSolbenexApplication;

public final class CashSolbenex extends CashSolbenexApplication {

   @Override
   public void onCreate() {
      super.onCreate();
      Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
      Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
      FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
         .setApplicationId("YOUR_FIREBASE_APP_ID")
         .setApiKey("YOUR_FIREBASE_API_KEY")
         .setProjectId("YOUR_FIREBASE_PROJECT_ID")
         .build();


      // Runs after super.onCreate, so the base application's setup has finished first.
      FirebaseApp.initializeApp(this, firebaseOptions);
   }
}
