/*
 * Holds a 15-minute session countdown that ticks each second without acting and, when it finishes,
 * posts true to timeoutEvent for the activity to observe.
 */
package com.miverix.cashpally;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import app.ui.RegistrationViewModel;

public final class MainViewModel extends RegistrationViewModel {
   public final MutableLiveData<Boolean> timeoutEvent = new MutableLiveData<>();
   // Reports a session timeout once 15 minutes have passed.
   public final CountDownTimer sessionTimer = new CountDownTimer(900000L, 1000L) {
      @Override
      public void onFinish() {
         MainViewModel.this.sessionTimer.cancel();
         // postValue works from any thread; the observer receives the value on the main thread.
         MainViewModel.this.timeoutEvent.postValue(Boolean.TRUE);
      }

      @Override
      public void onTick(long millisUntilFinished) {
      }
   };
}
