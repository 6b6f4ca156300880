/*
 * Resend handler of the new device's SMS code screen. On click it calls verifyCode on the
 * fragment's view model with the phone and userId stored on the fragment and with the fragment's
 * activity.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.miverix.login.otp.OtpFragment;
import com.miverix.login.otp.OtpViewModel;

/**
 * Resend link of the new device's SMS code screen: sends a new code to the same phone.
 */
public final class OtpResendListener implements View.OnClickListener {
   public final Object target;

   public OtpResendListener(OtpFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      // Same steps as CodeResendListener, but calls verifyCode instead of enterPhone.
      OtpFragment otpFragment = (OtpFragment)target;
      int otpIndex = OtpFragment.CLASS_INIT;
      OtpViewModel otpViewModel = otpFragment.getViewModel();
      String otpPhone = otpFragment.phone;
      // requireActivity throws if the fragment is no longer attached, so a click after detach
      // fails before verifyCode is called.
      FragmentActivity otpActivity = otpFragment.requireActivity();
      otpViewModel.verifyCode(otpPhone, otpActivity, otpFragment.userId);
      return;
   }
}
