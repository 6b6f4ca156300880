/*
 * Code-entry screen for phone sign-in: it inflates the enter-code layout into an EnterCodeBinding,
 * reads the phone and user id from its arguments, and asks OtpViewModel to verify the phone. State
 * updates only copy a received code into the fragment, while effects drive the resend countdown, a
 * resend-or-edit dialog, the loading sheet and error messages. The viewmodel is created lazily in
 * the fragment's own ViewModelStore. setupObservers needs the binding to exist, because the click
 * listeners and effect handlers read getBinding().
 */
package com.miverix.login.otp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import databinding.EnterCodeBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.resources.view.OtpCodeView;

import kotlin.jvm.internal.Intrinsics;

import app.otp.dialog.HiltOtpBase;
import app.otp.dialog.OtpCancelListener;
import app.otp.dialog.OtpConfirmListener;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.Objects;

import app.ui.RegistrationViewModel;

import kotlin.coroutines.Continuation;

import app.onboarding.YesNoDialogBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collections.Reflection;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.auth.AuthAction;
import app.auth.AuthState;

import app.dialogs.OtpResendListener;
import app.dialogs.OtpContinueListener;
import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.WindowColorHelper;

import app.ext.UiExtensionsKt;

import app.sheet.LoadingSheet;

import observers.StateObserver;


public final class OtpFragment extends HiltOtpBase {
  // Always 0; read by the state and effect handlers below.
  public static final int CLASS_INIT = 0;
  /**
   * Lazy OtpViewModel scoped to this fragment's ViewModelStore; read it through getViewModel so it
   * is created on first use.
   */
  public final Lazy viewModel;
  /**
   * phone and userId stay empty until setupObservers copies them from the fragment arguments.
   */
  public String phone;
  public String userId;
  /**
   * Last code taken from an AuthState by AuthStateUpdater; starts empty.
   */
  public String code;

  public OtpFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // The null factory argument leaves the choice of factory to the fragment's default.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OtpViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    this.phone = "";
    this.userId = "";
    this.code = "";
  }

  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to the container; the root view is returned inside the binding.
    View view = inflater.inflate(com.miverix.cashpally.R.layout.fragment_enter_code, container, false);
    // Each lookup records its id so a missing view can be reported by name.
    int viewId = com.miverix.cashpally.R.id.btn_continue;
    // Lookups nest so the first missing view stops the chain with viewId still naming it; for
    // example, if codes_view is absent, viewId holds codes_view and the throw below reports it.
    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.btn_continue);
    if (button != null) {
      viewId = com.miverix.cashpally.R.id.btn_resend;
      MaterialTextView resendView = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.btn_resend);
      if (resendView != null) {
        viewId = com.miverix.cashpally.R.id.codes_view;
        OtpCodeView codesView = (OtpCodeView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.codes_view);
        if (codesView != null) {
          viewId = com.miverix.cashpally.R.id.confirm_sheet_body;
          MaterialTextView bodyView = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.confirm_sheet_body);
          if (bodyView != null) {
            viewId = com.miverix.cashpally.R.id.confirm_sheet_title;
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.confirm_sheet_title);
            if (titleView != null) {
              viewId = com.miverix.cashpally.R.id.count_down;
              MaterialTextView countDownView = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.count_down);
              if (countDownView != null) {
                viewId = com.miverix.cashpally.R.id.lay_resend;
                LinearLayout resendLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.lay_resend);
                if (resendLayout != null) {
                  viewId = com.miverix.cashpally.R.id.textview2;
                  MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.textview2);
                  if (textView2 != null) {
                    viewId = com.miverix.cashpally.R.id.textview3;
                    MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(view, com.miverix.cashpally.R.id.textview3);
                    if (textView3 != null) {
                       // The root is cast to ConstraintLayout, so a layout with a different root
                       // type fails here with a ClassCastException.
                       return new EnterCodeBinding((ConstraintLayout) view, button, resendView, codesView, bodyView, titleView, countDownView, resendLayout, textView2, textView3);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message gives the missing view's resource name
    // rather than its number.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public RegistrationViewModel createViewModel() { return getViewModel(); }

  @Override public void setupObservers() {
    OtpViewModel model = getViewModel();
    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
    // Receives each AuthState; it is registered as a function reference to useState, so the
    // observer calls it with the state and a continuation.
    final class AuthStateUpdater extends FunctionReferenceImpl implements Function2 {
      @Override
      public Object invoke(Object scope, Object continuation) {
        AuthState state = (AuthState) scope;
        Continuation cont = (Continuation) continuation;
        OtpFragment fragment = (OtpFragment) this.receiver;
        int value = CLASS_INIT;
        Objects.requireNonNull(fragment);
        // Only a non-null code overwrites the field, so a state without a code keeps the previous
        // one.
        String code = state.getCode();
        if (code != null) {
          fragment.code = code;
        }
        return Unit.INSTANCE;
      }
      public AuthStateUpdater(OtpFragment fragment) { super(2, fragment, OtpFragment.class, "useState", "useState(Lcom/miverix/resources/auth/CodeAuthState;)V", 4); }
    }
    // Handles one-off AuthAction effects; an effect type not matched below is ignored and the
    // handler still returns Unit.
    final class AuthEffectHandler extends FunctionReferenceImpl implements Function2 {
      @Override
      public Object invoke(Object effect, Object continuation) {
        AuthAction authEffect = (AuthAction) effect;
        Continuation cont = (Continuation) continuation;
        OtpFragment fragment = (OtpFragment) this.receiver;
        int value = CLASS_INIT;
        Objects.requireNonNull(fragment);
        // During the countdown the resend link is INVISIBLE, which keeps its space in the layout
        // while the countdown text is shown.
        if (authEffect instanceof AuthAction.ShowCountdown) {
          MaterialTextView resendButton = ((EnterCodeBinding) fragment.getBinding()).btnResend;
          Intrinsics.checkNotNullExpressionValue(resendButton, "binding.btnResend");
          resendButton.setVisibility(View.INVISIBLE);
          MaterialTextView countDown = ((EnterCodeBinding) fragment.getBinding()).countDown;
          Intrinsics.checkNotNullExpressionValue(countDown, "binding.countDown");
          countDown.setVisibility(View.VISIBLE);
          ((EnterCodeBinding) fragment.getBinding()).countDown.setText(((AuthAction.ShowCountdown) authEffect).getText());
        } else if (authEffect instanceof AuthAction.ResetCountdown) {
          // When the countdown ends, the countdown text is removed from the layout (GONE), the
          // resend link comes back, and a dialog offers to resend the code or go back and edit the
          // number.
          MaterialTextView countDown = ((EnterCodeBinding) fragment.getBinding()).countDown;
          Intrinsics.checkNotNullExpressionValue(countDown, "binding.countDown");
          countDown.setVisibility(View.GONE);
          ((EnterCodeBinding) fragment.getBinding()).btnResend.setVisibility(View.VISIBLE);
          String message = "Didn't get the code? We can resend the code to " + fragment.phone + " again. You can also go back to edit your phone number.";
          androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).create();
          YesNoDialogBinding dialogBinding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
          dialogBinding.titleText.setText("Resend code");
          ((TextView) dialogBinding.yesButton).setText("Resend");
          ((TextView) dialogBinding.noButton).setText("Edit");
          // Fills the dialog body with the message and sets the window background through the two
          // helpers.
          WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(dialogBinding.contentText, message, dialog, true));
          dialog.setView(dialogBinding.getRoot());
          androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
          ((TextView) dialogBinding.yesButton).setOnClickListener(new OtpConfirmListener(dialog, fragment));
          ((TextView) dialogBinding.noButton).setOnClickListener(new OtpCancelListener(dialog, fragment));
          // Listeners are attached before show: Resend goes to OtpConfirmListener and Edit to
          // OtpCancelListener, and each is given the dialog and this fragment.
          dialog.show();
        } else if (authEffect instanceof AuthAction.ShowProgress) {
          // Progress effects toggle the base class's loading state; the LoadingSheet it uses is
          // created in setupObservers.
          fragment.setLoading(true);
        } else if (authEffect instanceof AuthAction.HideProgress) {
          fragment.setLoading(false);
        } else if (authEffect instanceof AuthAction.ShowError) {
          fragment.showError(((AuthAction.ShowError) authEffect).getMessage());
        }
        return Unit.INSTANCE;
      }
      /**
       * Arity 2 matches invoke's (effect, continuation) arguments.
       */
      public AuthEffectHandler(OtpFragment fragment) { super(2, fragment, OtpFragment.class, "useEffect", "useEffect(Lcom/miverix/resources/auth/CodeAuthEffect;)V", 4); }
    }
    // Passes the view lifecycle owner rather than the fragment itself, together with both handlers
    // bound to this fragment.
    StateObserver.observe(model, viewLifecycleOwner, new AuthStateUpdater(this), new AuthEffectHandler(this));
    // A fresh LoadingSheet replaces any earlier one each time setupObservers runs.
    this.loadingSheet = new LoadingSheet(null, 1);

    String phoneArg = requireArguments().getString("phone");
    // Both arguments are required: a missing phone or userId makes checkNotNull throw, so the
    // navigation that opens this screen must supply them.
    Intrinsics.checkNotNull(phoneArg);
    this.phone = phoneArg;

    String userIdArg = requireArguments().getString("userId");
    Intrinsics.checkNotNull(userIdArg);
    this.userId = userIdArg;

    OtpViewModel resolvedModel = getViewModel();
    String phone = this.phone;
    androidx.fragment.app.FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

    // Verification starts each time setupObservers runs, using the phone and userId just read; the
    // activity is passed on to the viewmodel.
    resolvedModel.verifyCode(phone, activity, this.userId);
    EnterCodeBinding binding = (EnterCodeBinding) getBinding();

    // The continue listener gets the binding as well as the fragment, while the resend listener
    // gets only the fragment.
    binding.btnContinue.setOnClickListener(new OtpContinueListener(binding, this));
    binding.btnResend.setOnClickListener(new OtpResendListener(this));

  }

  public final OtpViewModel getViewModel() {
    // The first call creates the viewmodel in this fragment's store, and later calls return the
    // same instance.
    return (OtpViewModel) this.viewModel.getValue();
  }
}
