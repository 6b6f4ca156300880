package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m_2;

import com.google.android.material.card.MaterialCardView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.oboarding.OnBoardingFragment;

import app.changepassword.sheet.ChangePasswordSheet;
import app.addbank.checkaccount.ConfirmBankFragment;
import app.invoices.ui.InvoiceFragment;
import app.ui.base.NotificationSheet;
import app.workemail.WorkEmailAuthFragment;
import app.workdetails.WorkDetailsFragment;
import app.pin.PinSheetFragment;
import onboard.OnBoardSheet;
import app.onboarding.YesNoDialogBinding;
import app.ext.UiExtensionsKt;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Each constructor pairs one target type with a fixed kind. Both fields are final, so the cast in
 * onClick always matches the kind.
 */
public final class ClickHandler implements View.OnClickListener {
   // Selects which action onClick performs on the target.
   public final int kind;
   public final Object target;

   public ClickHandler(DashboardFragment fragment) {
      this.kind = 1;
      this.target = fragment;
   }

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

   public ClickHandler(ConfirmBankFragment fragment) {
      this.kind = 3;
      this.target = fragment;
   }

   public ClickHandler(InvoiceFragment fragment) {
      this.kind = 4;
      this.target = fragment;
   }

   public ClickHandler(PinSheetFragment fragment) {
      this.kind = 17;
      this.target = fragment;
   }

   public ClickHandler(WorkEmailAuthFragment fragment) {
      this.kind = 12;
      this.target = fragment;
   }

   public ClickHandler(WorkDetailsFragment fragment) {
      this.kind = 13;
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Copied to locals so each branch reads the final fields once.
      int kind = this.kind;
      Object target = this.target;
      m_2 notificationSheet;
      switch(kind) {
      // requireNonNull throws before q is called if stateHolder is null. After q is called, the
      // same object is added to DashboardFragment.pendingCallbacks.
      case 1:
         DashboardFragment dashboardFragment = (DashboardFragment)target;
         DashboardFragment emptyInstance = DashboardFragment.EMPTY_INSTANCE;
         notificationSheet = dashboardFragment.stateHolder;
         FragmentManager dashboardManager = dashboardFragment.getChildFragmentManager();
         Objects.requireNonNull(notificationSheet);
         notificationSheet.q(dashboardManager, "NotificationSheet");
         ((ArrayList) DashboardFragment.pendingCallbacks).add(notificationSheet);
         return;
      case 2:
         ChangePasswordSheet changePasswordSheet = (ChangePasswordSheet)target;
         int changePasswordIndex = ChangePasswordSheet.ZERO_INDEX;
         changePasswordSheet.k();
         return;
      case 3:
         ConfirmBankFragment confirmBankFragment = (ConfirmBankFragment)target;
         int confirmBankIndex = ConfirmBankFragment.INDEX;
         confirmBankFragment.k();
         return;
      case 4:
         InvoiceFragment invoiceFragment = (InvoiceFragment)target;
         int invoiceViewType = InvoiceFragment.viewType;
         invoiceFragment.k();
         return;
      case 8:
         NotificationSheet notificationSheetFragment = (NotificationSheet)target;
         int notificationIndex = NotificationSheet.DEFAULT_INDEX;
         notificationSheetFragment.k();
         return;
      case 12:
         WorkEmailAuthFragment workEmailAuthFragment = (WorkEmailAuthFragment)target;
         int workEmailKey = WorkEmailAuthFragment.DEFAULT_KEY;
         workEmailAuthFragment.k();
         return;
      case 13:
         WorkDetailsFragment workDetailsFragment = (WorkDetailsFragment)target;
         int workDetailsFlag = WorkDetailsFragment.DEFAULT_FLAG;
         workDetailsFragment.k();
         return;
      case 16:
         OnBoardingFragment onBoardingFragment = (OnBoardingFragment)target;
         int firstTab = OnBoardingFragment.FIRST_TAB;
         onBoardingFragment.getViewModel().navigate(R.id.action_onboardingFragment_to_authsFragment);
         return;
      // Reached only by kind 17, because the constructors set no other value.
      default:
         PinSheetFragment pinSheetFragment = (PinSheetFragment)target;
         int pinStyle = PinSheetFragment.DEFAULT_STYLE;
         pinSheetFragment.k();
         return;
      }
   }
}
