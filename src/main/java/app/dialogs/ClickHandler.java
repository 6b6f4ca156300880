/*
 * Routes a click to one of several screens, chosen when the handler is built. Each constructor
 * stores its screen as the target together with a numeric kind, and onClick switches on that kind
 * to cast the target back and act on it. The password, invoice and notification kinds dismiss
 * their sheet or fragment, while the onboarding kind asks the fragment's view model to navigate to
 * the auth destination. Kind and target are final, so one handler always performs the same action.
 */
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.card.MaterialCardView;
import com.miverix.cashpally.R;
import com.miverix.oboarding.OnBoardingFragment;

import app.changepassword.sheet.ChangePasswordSheet;
import app.addbank.checkaccount.ConfirmBankFragment;
import app.invoices.ui.InvoiceFragment;
import app.ui.base.NotificationSheet;
import app.workemail.WorkEmailAuthFragment;
import app.workdetails.WorkDetailsFragment;
import onboard.OnBoardSheet;
import app.onboarding.YesNoDialogBinding;
import app.ext.UiExtensionsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
   // Selects which action onClick performs on the target.
   public final int kind;
   /**
    * Holds the screen passed to the constructor; its runtime type must match the class implied by
    * kind, because onClick casts it without checking.
    */
   public final Object target;

   /**
    * The four constructors use the distinct values 16, 2, 8 and 4, so each one maps to exactly one
    * switch case.
    */
   public ClickHandler(OnBoardingFragment fragment) {
      this.kind = 16;
      this.target = fragment;
   }

   public ClickHandler(ChangePasswordSheet sheet) {
      this.kind = 2;
      this.target = sheet;
   }

   public ClickHandler(NotificationSheet sheet) {
      this.kind = 8;
      this.target = sheet;
   }

   public ClickHandler(InvoiceFragment fragment) {
      this.kind = 4;
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      // A kind with no matching case falls out of the switch, and the click does nothing.
      switch(kind) {
      case 2:
         ChangePasswordSheet changePasswordSheet = (ChangePasswordSheet)target;
         int changePasswordIndex = ChangePasswordSheet.ZERO_INDEX;
         changePasswordSheet.dismiss();
         return;
      case 4:
         InvoiceFragment invoiceFragment = (InvoiceFragment)target;
         int invoiceViewType = InvoiceFragment.STABLE;
         invoiceFragment.dismiss();
         return;
      case 8:
         NotificationSheet notificationSheetFragment = (NotificationSheet)target;
         int notificationIndex = NotificationSheet.DEFAULT_INDEX;
         notificationSheetFragment.dismiss();
         return;
      case 16:
         OnBoardingFragment onBoardingFragment = (OnBoardingFragment)target;
         int firstTab = OnBoardingFragment.FIRST_TAB;
         // Navigation goes through the view model rather than the fragment itself, using the
         // onboarding-to-auth action id.
         onBoardingFragment.getViewModel().navigate(R.id.action_onboardingFragment_to_authsFragment);
         return;
      }
   }
}
