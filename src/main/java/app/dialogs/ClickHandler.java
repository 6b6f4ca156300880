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
import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.shop.ShopFragment;
import com.miverix.login.otp.OtpFragment;
import com.miverix.login.otp.OtpViewModel;
import com.miverix.oboarding.OnBoardingFragment;

import app.changepassword.sheet.ChangePasswordSheet;
import app.addbank.checkaccount.ConfirmBankFragment;
import app.invoices.ui.InvoiceFragment;
import app.ui.base.NotificationSheet;
import app.requests.CurrentRequestsFragment;
import app.requests.CurrentRequestsSheetCallback;
import app.vouch.history.RequestHistoryFragment;
import app.vouch.history.RequestHistorySheetCallback;
import app.loans.history.LoadingFooterAdapter;
import app.loan.ui.LoanActivitySheet;
import loan.details.LoanDetailsSheet;
import biometrics.FingerprintSheet;
import app.workemail.WorkEmailAuthFragment;
import app.workdetails.WorkDetailsFragment;
import app.pin.PinSheetFragment;
import app.util2.ConfirmAddressOnClick;
import app.util2.DismissOnClick;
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

   public ClickHandler(LoanActivitySheet sheet) {
      this.kind = 6;
      this.target = sheet;
   }

   public ClickHandler(FingerprintSheet sheet) {
      this.kind = 14;
      this.target = sheet;
   }

   public ClickHandler(CodeAuthFragment fragment) {
      this.kind = 0;
      this.target = fragment;
   }

   public ClickHandler(DashboardFragment fragment) {
      this.kind = 1;
      this.target = fragment;
   }

   public ClickHandler(ShopFragment fragment) {
      this.kind = 11;
      this.target = fragment;
   }

   public ClickHandler(OtpFragment fragment) {
      this.kind = 15;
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

   public ClickHandler(LoadingFooterAdapter.LoadingViewHolder holder) {
      this.kind = 7;
      this.target = holder;
   }

   public ClickHandler(NotificationSheet sheet) {
      this.kind = 8;
      this.target = sheet;
   }

   public ClickHandler(InvoiceFragment fragment) {
      this.kind = 4;
      this.target = fragment;
   }

   public ClickHandler(PinSheetFragment fragment) {
      this.kind = 17;
      this.target = fragment;
   }

   public ClickHandler(CurrentRequestsFragment fragment) {
      this.kind = 9;
      this.target = fragment;
   }

   public ClickHandler(RequestHistoryFragment fragment) {
      this.kind = 10;
      this.target = fragment;
   }

   public ClickHandler(LoanDetailsSheet sheet) {
      this.kind = 5;
      this.target = sheet;
   }

   @Override
   public final void onClick(View view) {
      // Copied to locals so each branch reads the final fields once.
      int kind = this.kind;
      Object target = this.target;
      m_2 notificationSheet;
      switch(kind) {
      // Runs enterPhone with the fragment's current phone and userId. requireActivity throws if
      // the fragment is not attached to an activity.
      case 0:
         CodeAuthFragment codeAuthFragment = (CodeAuthFragment)target;
         int codeAuthIndex = CodeAuthFragment.INITIAL_INDEX;
         CodeAuthViewModel codeAuthViewModel = codeAuthFragment.getViewModel();
         String codeAuthPhone = codeAuthFragment.phone;
         FragmentActivity codeAuthActivity = codeAuthFragment.requireActivity();
         codeAuthViewModel.enterPhone(codeAuthPhone, codeAuthActivity, codeAuthFragment.userId);
         return;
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
      case 4:
         InvoiceFragment invoiceFragment = (InvoiceFragment)target;
         int invoiceViewType = InvoiceFragment.viewType;
         invoiceFragment.k();
         return;
      case 5:
         LoanDetailsSheet loanDetailsSheet = (LoanDetailsSheet)target;
         int loanDetailsFlags = LoanDetailsSheet.DEFAULT_FLAGS;
         loanDetailsSheet.k();
         return;
      case 6:
         LoanActivitySheet loanActivitySheet = (LoanActivitySheet)target;
         int loanActivityState = LoanActivitySheet.INITIAL_STATE;
         loanActivitySheet.k();
         return;
      case 7:
         LoadingFooterAdapter.LoadingViewHolder loadingViewHolder = (LoadingFooterAdapter.LoadingViewHolder)target;
         int loadingViewType = LoadingFooterAdapter.LoadingViewHolder.VIEW_TYPE;
         loadingViewHolder.retry.onRetry();
         return;
      case 8:
         NotificationSheet notificationSheetFragment = (NotificationSheet)target;
         int notificationIndex = NotificationSheet.DEFAULT_INDEX;
         notificationSheetFragment.k();
         return;
      // isLoan and the result callback are set before showSheet so the sheet has them when it is
      // shown. Case 10 follows the same steps for request history.
      case 9:
         CurrentRequestsFragment currentRequestsFragment = (CurrentRequestsFragment)target;
         int currentRequestsIndex = CurrentRequestsFragment.DEFAULT_INDEX;
         OnBoardSheet currentRequestsSheet = new OnBoardSheet();
         currentRequestsSheet.resultCallback = new CurrentRequestsSheetCallback(currentRequestsFragment);
         currentRequestsSheet.isLoan = false;
         FragmentManager currentRequestsManager = currentRequestsFragment.getChildFragmentManager();
         currentRequestsSheet.showSheet(currentRequestsManager);
         return;
      case 10:
         RequestHistoryFragment requestHistoryFragment = (RequestHistoryFragment)target;
         int requestHistoryIndex = RequestHistoryFragment.DEFAULT_INDEX;
         OnBoardSheet requestHistorySheet = new OnBoardSheet();
         requestHistorySheet.resultCallback = new RequestHistorySheetCallback(requestHistoryFragment);
         requestHistorySheet.isLoan = false;
         FragmentManager requestHistoryManager = requestHistoryFragment.getChildFragmentManager();
         requestHistorySheet.showSheet(requestHistoryManager);
         return;
      // Builds a yes/no confirmation dialog. Yes hands control to ConfirmAddressOnClick, and No
      // only dismisses.
      case 11:
         ShopFragment shopFragment = (ShopFragment)target;
         int shopValue = ShopFragment.DEFAULT_VALUE;
         AlertDialog dialog = (new AlertDialog.Builder(shopFragment.requireContext())).a();
         YesNoDialogBinding binding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(shopFragment.requireContext()));
         binding.titleText.setText("Confirm checkout");
         ((TextView) binding.yesButton).setText("Yes");
         ((TextView) binding.noButton).setText("No");
         binding.contentText.setText("Are you sure you want to checkout your cart?");
         dialog.setCancelable(true);
         Window window = dialog.getWindow();
         // A color of 0 is fully transparent, so the card root's own background is the only one
         // visible.
         window.setBackgroundDrawable(new ColorDrawable(0));
         // The binding root is cast to MaterialCardView here, so the dialog layout's root must be
         // one.
         dialog.e((MaterialCardView) binding.root);
         FragmentActivity shopActivity = shopFragment.requireActivity();
         // Both listeners are attached before show() so the buttons respond from the first frame.
         UiExtensionsKt.configureDialog(dialog, shopActivity);
         ((TextView) binding.yesButton).setOnClickListener(new ConfirmAddressOnClick(dialog, shopFragment));
         ((TextView) binding.noButton).setOnClickListener(new DismissOnClick(dialog));
         dialog.show();
         return;
      case 14:
         FingerprintSheet fingerprintSheet = (FingerprintSheet)target;
         int fingerprintFlag = FingerprintSheet.DEFAULT_FLAG;
         fingerprintSheet.k();
         return;
      // Same steps as case 0, but calls verifyCode instead of enterPhone.
      case 15:
         OtpFragment otpFragment = (OtpFragment)target;
         int otpIndex = OtpFragment.INITIAL_INDEX;
         OtpViewModel otpViewModel = otpFragment.getViewModel();
         String otpPhone = otpFragment.phone;
         FragmentActivity otpActivity = otpFragment.requireActivity();
         otpViewModel.verifyCode(otpPhone, otpActivity, otpFragment.userId);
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
