/*
 * Inflates the onboarding process sheet and checks that every required child view exists with the
 * expected type. inflate walks a fixed list of ids inside one labelled block, stopping at the
 * first lookup that returns null. It then turns that id into a resource name for the exception
 * message. When all lookups succeed, including the nested lookup inside the loading view, the
 * found views go to the constructor. The constructor keeps a subset of them as public final
 * fields. Callers reach the sheet through getRoot or through those fields.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * Instances come from inflate, or from the constructor when a caller already holds every view.
 * Fields are final and set once, so the binding stays tied to the view tree it was created from.
 */
public final class OnboardProcessBinding implements ViewBinding {
  /**
   * Root of the inflated sheet_onboard_process layout, and the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The btn fields are MaterialTextView instances, not buttons; inflate casts them that way, so
   * changing them to another view type in the layout requires changing these fields too.
   */
  @NonNull
  public final MaterialTextView btnBankingAuth;

  @NonNull
  public final MaterialTextView btnCardAuth;

  /**
   * The only ImageButton in this binding, found under R.id.btn_clear.
   */
  @NonNull
  public final ImageButton btnClear;

  /**
   * The only MaterialButton in this binding, found under R.id.btn_done.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialTextView btnUploadId;

  @NonNull
  public final MaterialTextView btnUploadSelfie;

  @NonNull
  public final MaterialTextView btnUploadWorkDetails;

  @NonNull
  public final MaterialTextView btnUploadWorkId;

  @NonNull
  public final MaterialTextView btnVerifyWorkEmail;

  /**
   * The lay fields are ConstraintLayout containers found by their lay_ ids; inflate fails if any
   * of them is absent from the layout.
   */
  @NonNull
  public final ConstraintLayout layBankAuthentication;

  @NonNull
  public final ConstraintLayout layCardAuthentication;

  @NonNull
  public final ConstraintLayout layUploadGovtId;

  @NonNull
  public final ConstraintLayout layUploadSelfie;

  @NonNull
  public final ConstraintLayout layUploadWorkDetails;

  @NonNull
  public final ConstraintLayout layUploadWorkId;

  @NonNull
  public final ConstraintLayout layVerifyWorkEmail;

  /**
   * Found under R.id.main, not under an id matching the field name.
   */
  @NonNull
  public final ScrollView mainScroll;

  /**
   * Found under R.id.onboarding_process_progress; renaming that id in the layout breaks inflate
   * rather than this field.
   */
  @NonNull
  public final ProgressBar onboardingProgress;

  /**
   * tick1 through tick7 are ConstraintLayout views found under tick_1 to tick_7, looked up last in
   * inflate.
   */
  @NonNull
  public final ConstraintLayout tick1;

  @NonNull
  public final ConstraintLayout tick2;

  @NonNull
  public final ConstraintLayout tick3;

  @NonNull
  public final ConstraintLayout tick4;

  @NonNull
  public final ConstraintLayout tick5;

  @NonNull
  public final ConstraintLayout tick6;

  @NonNull
  public final ConstraintLayout tick7;

  /**
   * Takes every view that inflate looks up, in the same order as the lookups, plus a
   * LoadingBinding for the nested loading view. Only the arguments assigned below become fields.
   */
  public OnboardProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView btnBankingAuth, @NonNull MaterialTextView btnCardAuth,
      @NonNull ImageButton btnClear, @NonNull MaterialButton btnDone,
      @NonNull MaterialTextView btnUploadId, @NonNull MaterialTextView btnUploadSelfie,
      @NonNull MaterialTextView btnUploadWorkDetails, @NonNull MaterialTextView btnUploadWorkId,
      @NonNull MaterialTextView btnVerifyWorkEmail, @NonNull MaterialTextView confirmSheetBody,
      @NonNull ConstraintLayout layBankAuthentication,
      @NonNull ConstraintLayout layCardAuthentication, @NonNull ConstraintLayout layProgress,
      @NonNull ConstraintLayout layUploadGovtId, @NonNull ConstraintLayout layUploadSelfie,
      @NonNull ConstraintLayout layUploadWorkDetails, @NonNull ConstraintLayout layUploadWorkId,
      @NonNull ConstraintLayout layVerifyWorkEmail, @NonNull LoadingBinding loading,
      @NonNull ScrollView mainScroll, @NonNull ImageView okraComplete2,
      @NonNull ImageView okraComplete3, @NonNull ImageView okraComplete4,
      @NonNull ImageView okraComplete5, @NonNull ImageView okraComplete6,
      @NonNull ImageView okraComplete7, @NonNull ImageView okraCompleteTick,
      @NonNull MaterialTextView okraCompleteTickLabel,
      @NonNull MaterialTextView okraCompleteTickLabel2,
      @NonNull MaterialTextView okraCompleteTickLabel3,
      @NonNull MaterialTextView okraCompleteTickLabel4,
      @NonNull MaterialTextView okraCompleteTickLabel5,
      @NonNull MaterialTextView okraCompleteTickLabel6,
      @NonNull MaterialTextView okraCompleteTickLabel7,
      @NonNull ProgressBar onboardingProgress, @NonNull MaterialTextView stepContent1,
      @NonNull MaterialTextView stepContent2, @NonNull MaterialTextView stepContent3,
      @NonNull MaterialTextView stepContent4, @NonNull MaterialTextView stepContent5,
      @NonNull MaterialTextView stepContent6, @NonNull MaterialTextView stepContent7,
      @NonNull ImageView stepImg2, @NonNull ImageView stepImg3, @NonNull ImageView stepImg4,
      @NonNull ImageView stepImg5, @NonNull ImageView stepImg6, @NonNull ImageView stepImg7,
      @NonNull ImageView stepImg8, @NonNull MaterialTextView stepLabel2,
      @NonNull MaterialTextView stepLabel3, @NonNull MaterialTextView stepLabel4,
      @NonNull MaterialTextView stepLabel5, @NonNull MaterialTextView stepLabel6,
      @NonNull MaterialTextView stepLabel7, @NonNull MaterialTextView stepLabel8,
      @NonNull TextView textview1, @NonNull ConstraintLayout tick1, @NonNull ConstraintLayout tick2,
      @NonNull ConstraintLayout tick3, @NonNull ConstraintLayout tick4,
      @NonNull ConstraintLayout tick5, @NonNull ConstraintLayout tick6,
      @NonNull ConstraintLayout tick7) {
    // Each assignment copies a reference; no view is created or modified here.
    this.rootView = rootView;
    this.btnBankingAuth = btnBankingAuth;
    this.btnCardAuth = btnCardAuth;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.btnUploadId = btnUploadId;
    this.btnUploadSelfie = btnUploadSelfie;
    this.btnUploadWorkDetails = btnUploadWorkDetails;
    this.btnUploadWorkId = btnUploadWorkId;
    this.btnVerifyWorkEmail = btnVerifyWorkEmail;
    this.layBankAuthentication = layBankAuthentication;
    this.layCardAuthentication = layCardAuthentication;
    this.layUploadGovtId = layUploadGovtId;
    this.layUploadSelfie = layUploadSelfie;
    this.layUploadWorkDetails = layUploadWorkDetails;
    this.layUploadWorkId = layUploadWorkId;
    this.layVerifyWorkEmail = layVerifyWorkEmail;
    this.mainScroll = mainScroll;
    this.onboardingProgress = onboardingProgress;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
    this.tick5 = tick5;
    this.tick6 = tick6;
    this.tick7 = tick7;
  }

  /**
   * Returns the same RelativeLayout on every call, so callers can add it to a container or set it
   * as content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding in one pass. If any required view is absent, it throws NullPointerException
   * naming the first missing id. If a view exists with a different type, the cast throws
   * ClassCastException instead.
   */
  @NonNull
  public static OnboardProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot to a view hierarchy.
    View rootView = inflater.inflate(R.layout.sheet_onboard_process, null, false);
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // A break from anywhere inside this block jumps past the return, to the code that reports id.
    // That way a single throw site serves every lookup.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view.
      // For example, if btn_banking_auth is found but btn_card_auth is not, id still holds
      // R.id.btn_card_auth at the break.
      id = R.id.btn_banking_auth;
      // The cast happens before the null check. A wrong view type therefore fails here with
      // ClassCastException, while a missing view reaches the null check.
      MaterialTextView btnBankingAuth = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnBankingAuth == null) {
        break missingId;
      }

      id = R.id.btn_card_auth;
      MaterialTextView btnCardAuth = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnCardAuth == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_upload_id;
      MaterialTextView btnUploadId = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnUploadId == null) {
        break missingId;
      }

      id = R.id.btn_upload_selfie;
      MaterialTextView btnUploadSelfie = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnUploadSelfie == null) {
        break missingId;
      }

      id = R.id.btn_upload_work_details;
      MaterialTextView btnUploadWorkDetails = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnUploadWorkDetails == null) {
        break missingId;
      }

      id = R.id.btn_upload_work_id;
      MaterialTextView btnUploadWorkId = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnUploadWorkId == null) {
        break missingId;
      }

      id = R.id.btn_verify_work_email;
      MaterialTextView btnVerifyWorkEmail = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (btnVerifyWorkEmail == null) {
        break missingId;
      }

      // Passed to the constructor but not kept as a field, yet its absence still stops inflation.
      id = R.id.confirm_sheet_body;
      MaterialTextView confirmSheetBody = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (confirmSheetBody == null) {
        break missingId;
      }

      id = R.id.lay_bank_authentication;
      ConstraintLayout layBankAuthentication = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layBankAuthentication == null) {
        break missingId;
      }

      id = R.id.lay_card_authentication;
      ConstraintLayout layCardAuthentication = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layCardAuthentication == null) {
        break missingId;
      }

      // Required like the rest, even though no field holds it after construction.
      id = R.id.lay_progress;
      ConstraintLayout layProgress = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.lay_upload_govt_id;
      ConstraintLayout layUploadGovtId = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layUploadGovtId == null) {
        break missingId;
      }

      id = R.id.lay_upload_selfie;
      ConstraintLayout layUploadSelfie = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layUploadSelfie == null) {
        break missingId;
      }

      id = R.id.lay_upload_work_details;
      ConstraintLayout layUploadWorkDetails = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layUploadWorkDetails == null) {
        break missingId;
      }

      id = R.id.lay_upload_work_id;
      ConstraintLayout layUploadWorkId = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layUploadWorkId == null) {
        break missingId;
      }

      id = R.id.lay_verify_work_email;
      ConstraintLayout layVerifyWorkEmail = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (layVerifyWorkEmail == null) {
        break missingId;
      }

      // The loading view is itself a small tree; its root is found here, and its own child is
      // checked next.
      id = R.id.loading_bg;
      View loading = ViewLookup.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This lookup searches inside the loading view rather than the sheet root, so an
      // animationView id elsewhere in the sheet does not satisfy it.
      ProgressBar animationView = (ProgressBar) ViewLookup.findChildViewById(loading, R.id.animationView);
      if (animationView == null) {
        // Throws directly instead of using break, because id still holds R.id.loading_bg and would
        // name the wrong view in the shared message.
        String missingLoadingId = loading.getResources().getResourceName(R.id.animationView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingLoadingId));
      }
      // Assumes the view under loading_bg is a RelativeLayout; any other type throws
      // ClassCastException.
      RelativeLayout loadingRoot = (RelativeLayout) loading;
      // The same RelativeLayout is passed as both the first and third argument of LoadingBinding.
      LoadingBinding binding_loading = new LoadingBinding(loadingRoot, animationView, loadingRoot);

      id = R.id.main;
      ScrollView mainScroll = (ScrollView) ViewLookup.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.okra_complete_2;
      ImageView okraComplete2 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete2 == null) {
        break missingId;
      }

      id = R.id.okra_complete_3;
      ImageView okraComplete3 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete3 == null) {
        break missingId;
      }

      id = R.id.okra_complete_4;
      ImageView okraComplete4 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete4 == null) {
        break missingId;
      }

      id = R.id.okra_complete_5;
      ImageView okraComplete5 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete5 == null) {
        break missingId;
      }

      id = R.id.okra_complete_6;
      ImageView okraComplete6 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete6 == null) {
        break missingId;
      }

      id = R.id.okra_complete_7;
      ImageView okraComplete7 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraComplete7 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick;
      ImageView okraCompleteTick = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTick == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label;
      MaterialTextView okraCompleteTickLabel = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_2;
      MaterialTextView okraCompleteTickLabel2 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel2 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_3;
      MaterialTextView okraCompleteTickLabel3 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel3 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_4;
      MaterialTextView okraCompleteTickLabel4 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel4 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_5;
      MaterialTextView okraCompleteTickLabel5 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel5 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_6;
      MaterialTextView okraCompleteTickLabel6 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel6 == null) {
        break missingId;
      }

      id = R.id.okra_complete_tick_label_7;
      MaterialTextView okraCompleteTickLabel7 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (okraCompleteTickLabel7 == null) {
        break missingId;
      }

      // The local is named onboardingProgress while the resource is onboarding_process_progress.
      id = R.id.onboarding_process_progress;
      ProgressBar onboardingProgress = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
      if (onboardingProgress == null) {
        break missingId;
      }

      id = R.id.step_content_1;
      MaterialTextView stepContent1 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent1 == null) {
        break missingId;
      }

      id = R.id.step_content_2;
      MaterialTextView stepContent2 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent2 == null) {
        break missingId;
      }

      id = R.id.step_content_3;
      MaterialTextView stepContent3 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent3 == null) {
        break missingId;
      }

      id = R.id.step_content_4;
      MaterialTextView stepContent4 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent4 == null) {
        break missingId;
      }

      id = R.id.step_content_5;
      MaterialTextView stepContent5 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent5 == null) {
        break missingId;
      }

      id = R.id.step_content_6;
      MaterialTextView stepContent6 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent6 == null) {
        break missingId;
      }

      id = R.id.step_content_7;
      MaterialTextView stepContent7 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepContent7 == null) {
        break missingId;
      }

      id = R.id.step_img_2;
      ImageView stepImg2 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg2 == null) {
        break missingId;
      }

      id = R.id.step_img_3;
      ImageView stepImg3 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg3 == null) {
        break missingId;
      }

      id = R.id.step_img_4;
      ImageView stepImg4 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg4 == null) {
        break missingId;
      }

      id = R.id.step_img_5;
      ImageView stepImg5 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg5 == null) {
        break missingId;
      }

      id = R.id.step_img_6;
      ImageView stepImg6 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg6 == null) {
        break missingId;
      }

      id = R.id.step_img_7;
      ImageView stepImg7 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg7 == null) {
        break missingId;
      }

      id = R.id.step_img_8;
      ImageView stepImg8 = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (stepImg8 == null) {
        break missingId;
      }

      id = R.id.step_label_2;
      MaterialTextView stepLabel2 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel2 == null) {
        break missingId;
      }

      id = R.id.step_label_3;
      MaterialTextView stepLabel3 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel3 == null) {
        break missingId;
      }

      id = R.id.step_label_4;
      MaterialTextView stepLabel4 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel4 == null) {
        break missingId;
      }

      id = R.id.step_label_5;
      MaterialTextView stepLabel5 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel5 == null) {
        break missingId;
      }

      id = R.id.step_label_6;
      MaterialTextView stepLabel6 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel6 == null) {
        break missingId;
      }

      id = R.id.step_label_7;
      MaterialTextView stepLabel7 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel7 == null) {
        break missingId;
      }

      id = R.id.step_label_8;
      MaterialTextView stepLabel8 = (MaterialTextView) ViewLookup.findChildViewById(rootView, id);
      if (stepLabel8 == null) {
        break missingId;
      }

      // A plain TextView, unlike the MaterialTextView lookups around it.
      id = R.id.textview1;
      TextView textview1 = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tick_1;
      ConstraintLayout tick1 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick_2;
      ConstraintLayout tick2 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick_3;
      ConstraintLayout tick3 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tick_4;
      ConstraintLayout tick4 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      id = R.id.tick_5;
      ConstraintLayout tick5 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick5 == null) {
        break missingId;
      }

      id = R.id.tick_6;
      ConstraintLayout tick6 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick6 == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every local needed by the return below is non-null.
      id = R.id.tick_7;
      ConstraintLayout tick7 = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (tick7 == null) {
        break missingId;
      }

      // Reached only when no break fired, so every view passed here was found and cast. The return
      // leaves the method, and the code after the block runs only on a failed lookup.
      return new OnboardProcessBinding((RelativeLayout) rootView, btnBankingAuth, btnCardAuth,
          btnClear, btnDone, btnUploadId, btnUploadSelfie, btnUploadWorkDetails, btnUploadWorkId,
          btnVerifyWorkEmail, confirmSheetBody, layBankAuthentication, layCardAuthentication,
          layProgress, layUploadGovtId, layUploadSelfie, layUploadWorkDetails, layUploadWorkId,
          layVerifyWorkEmail, binding_loading, mainScroll, okraComplete2, okraComplete3,
          okraComplete4, okraComplete5, okraComplete6, okraComplete7, okraCompleteTick,
          okraCompleteTickLabel, okraCompleteTickLabel2, okraCompleteTickLabel3,
          okraCompleteTickLabel4, okraCompleteTickLabel5, okraCompleteTickLabel6,
          okraCompleteTickLabel7, onboardingProgress, stepContent1, stepContent2, stepContent3,
          stepContent4, stepContent5, stepContent6, stepContent7, stepImg2, stepImg3, stepImg4,
          stepImg5, stepImg6, stepImg7, stepImg8, stepLabel2, stepLabel3, stepLabel4, stepLabel5,
          stepLabel6, stepLabel7, stepLabel8, textview1, tick1, tick2, tick3, tick4, tick5, tick6,
          tick7);
    }
    // getResourceName gives the full resource name of the missing view in package:type/entry form,
    // for example ending in id/btn_card_auth.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view. If a caller catches it, only the sheet root
    // was created; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
