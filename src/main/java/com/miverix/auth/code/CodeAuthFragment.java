/*
 * Drives sign-up's SMS code entry. createBinding requires every child of fragment_enter_code.
 * observeViewModel then starts observing, makes the loading sheet, reads the phone and user id,
 * asks the view model to send the code and wires the buttons, in that order. useState keeps the
 * newest non-empty session in lastCode. useAction shows progress, errors and the countdown, and
 * opens the resend dialog when the countdown resets.
 */
package com.miverix.auth.code;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.resources.view.OtpCodeView;

import app.auth.AuthAction;
import app.auth.AuthState;
import app.dialogs.CodeContinueListener;
import app.dialogs.CodeResendListener;
import app.dialogs.DismissOnClickListener;
import app.dialogs.NavigateAndDismissListener;
import app.dialogs.HiltBaseFragment;
import app.ext.UiExtensionsKt;
import app.onboarding.YesNoDialogBinding;
import app.sheet.LoadingSheet;
import databinding.EnterCodeBinding;
import kotlin.Unit;
import observers.StateObserver;

/**
 * Sign-up's SMS code screen. The phone and user id come from the phone screen's arguments; the
 * code is sent as the screen opens, and the verification session it belongs to comes from the
 * view model's state.
 */
public final class CodeAuthFragment extends HiltBaseFragment<EnterCodeBinding> {
   public static final int INITIAL_INDEX = 0;
   /**
    * Both stay empty until observeViewModel reads the arguments; a missing argument leaves an
    * empty string rather than null.
    */
   public String phone = "";
   public String userId = "";
   // The verification session of the last code sent; the entered code is checked against it.
   public String lastCode = "";
   private CodeAuthViewModel viewModel;

   @Override
   public EnterCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_enter_code, container, false);
      // id is moved to each view before its lookup, so if a lookup comes back null the exception
      // below names that view.
      int id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(view, id);
      if (btnContinue != null) {
         id = R.id.btn_resend;
         MaterialTextView btnResend = ViewBindings.findChildViewById(view, id);
         if (btnResend != null) {
            id = R.id.codes_view;
            OtpCodeView codesView = ViewBindings.findChildViewById(view, id);
            if (codesView != null) {
               id = R.id.confirm_sheet_body;
               MaterialTextView body = ViewBindings.findChildViewById(view, id);
               if (body != null) {
                  id = R.id.confirm_sheet_title;
                  MaterialTextView title = ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     id = R.id.count_down;
                     MaterialTextView countDown = ViewBindings.findChildViewById(view, id);
                     if (countDown != null) {
                        id = R.id.lay_resend;
                        LinearLayout layResend = ViewBindings.findChildViewById(view, id);
                        if (layResend != null) {
                           id = R.id.textview2;
                           MaterialTextView textview2 = ViewBindings.findChildViewById(view, id);
                           if (textview2 != null) {
                              id = R.id.textview3;
                              MaterialTextView textview3 = ViewBindings.findChildViewById(view, id);
                              if (textview3 != null) {
                                 // The root is cast to ConstraintLayout, so the layout's root must
                                 // be one.
                                 return new EnterCodeBinding((ConstraintLayout) view, btnContinue, btnResend, codesView, body, title, countDown, layResend, textview2, textview3);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. id still holds that view's id, so a layout
      // without count_down, for example, reports count_down's resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public CodeAuthViewModel getViewModel() {
      // Made on the first call and scoped to this fragment by ViewModelProvider(this).
      if (this.viewModel == null) {
         this.viewModel = new ViewModelProvider(this).get(CodeAuthViewModel.class);
      }
      return this.viewModel;
   }

   @Override
   public void observeViewModel() {
      CodeAuthViewModel model = getViewModel();
      // Observation starts before enterPhone sends the code, so the handlers are in place for
      // whatever the send reports.
      StateObserver.observe(model, getViewLifecycleOwner(), (state, continuation) -> {
         useState((AuthState) state);
         // Each handler is a Kotlin suspend function seen from Java: it takes a continuation and
         // must return a value, here Unit.
         return Unit.INSTANCE;
      }, (action, continuation) -> {
         useAction((AuthAction) action);
         return Unit.INSTANCE;
      });
      // The loading sheet exists before the code is sent, so a ShowProgress from the send has a
      // sheet to show.
      this.loadingSheet = new LoadingSheet(null, 1);
      // requireArguments throws IllegalStateException if the screen was opened without an
      // arguments bundle.
      String phoneArg = requireArguments().getString("phone");
      this.phone = phoneArg == null ? "" : phoneArg;
      String userIdArg = requireArguments().getString("userId");
      this.userId = userIdArg == null ? "" : userIdArg;
      // The code is sent as soon as the screen is set up.
      model.enterPhone(this.phone, requireActivity(), this.userId);
      EnterCodeBinding binding = getBinding();
      binding.btnContinue.setOnClickListener(new CodeContinueListener(binding, this));
      binding.btnResend.setOnClickListener(new CodeResendListener(this));
   }

   /**
    * Once the countdown has run out: resend the code to the same phone, or go back to edit it.
    */
   private void showResendDialog() {
      // The yes/no layout inflated below becomes the whole dialog body.
      AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
      YesNoDialogBinding dialogBinding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));
      dialogBinding.titleText.setText("Resend code");
      dialogBinding.contentText.setText("Didn't get the code? We can resend the code to " + this.phone + " again. You can also go back to edit your phone number.");
      ((TextView) dialogBinding.yesButton).setText("Resend");
      ((TextView) dialogBinding.noButton).setText("Edit");
      // Cancelable, so a back press or an outside tap closes it without resending or editing.
      dialog.setCancelable(true);
      // Color 0 is fully transparent, so only the inflated layout's own background shows.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.setView(dialogBinding.getRoot());
      UiExtensionsKt.attachUserInteractionCallback(dialog, requireActivity());
      ((TextView) dialogBinding.yesButton).setOnClickListener(new DismissOnClickListener(dialog, this));
      ((TextView) dialogBinding.noButton).setOnClickListener(new NavigateAndDismissListener(dialog, this));
      // A new dialog is shown on every ResetCountdown, so each expired countdown offers resend or
      // edit again.
      dialog.show();
   }

   /**
    * Runs for every state the view model publishes; only its code is read.
    */
   private void useState(AuthState state) {
      // An empty code leaves the last known session in place.
      if (state.getCode().length() > 0) {
         this.lastCode = state.getCode();
      }
   }

   private void useAction(AuthAction action) {
      EnterCodeBinding binding = getBinding();
      // Actions of any other type fall through and change nothing.
      if (action instanceof AuthAction.ShowProgress) {
         showLoadingSheet(true);
      } else if (action instanceof AuthAction.HideProgress) {
         showLoadingSheet(false);
      } else if (action instanceof AuthAction.ShowError) {
         showSnackbar(((AuthAction.ShowError) action).getMessage());
      } else if (action instanceof AuthAction.ShowCountdown) {
         // While the countdown runs the resend link is hidden and the countdown shows in its place.
         binding.btnResend.setVisibility(View.INVISIBLE);
         binding.countDown.setVisibility(View.VISIBLE);
         binding.countDown.setText(((AuthAction.ShowCountdown) action).getText());
      } else if (action instanceof AuthAction.ResetCountdown) {
         // GONE, unlike INVISIBLE above, frees the countdown's space while the resend link
         // returns.
         binding.countDown.setVisibility(View.GONE);
         binding.btnResend.setVisibility(View.VISIBLE);
         showResendDialog();
      }
   }
}
