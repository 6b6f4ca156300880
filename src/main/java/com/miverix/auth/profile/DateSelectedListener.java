/*
 * Handles a confirmed date in the birth-date picker: it reads the picker's selection as epoch
 * milliseconds, formats it as day-month-year in UTC, and wraps both in a SheetEvent.DateSelected.
 * When AppUtilsKt.isAdult accepts the milliseconds, the formatted text goes into the owner
 * fragment's matDob field. Otherwise it shows an alert dialog built from OkayDialogBinding, whose
 * text states the 21-year requirement, and the dialog's button closes it. The adult path reads the
 * owner's view binding, and the alert path calls requireContext and requireActivity, so the owner
 * must be attached with a live view when the click arrives.
 */
package com.miverix.auth.profile;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.TextDialogHelper;
import app.ext.SheetEvent;
import app.ext.UiExtensionsKt;
import app.onboarding.OkayDialogBinding;
import app.util2.AppUtilsKt;

import databinding.LgaFormBinding;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectedListener<S> implements MaterialPickerOnPositiveButtonClickListener {
  public final MaterialDatePicker picker;
  
  public final ProfileAuthFragment owner;
  
  @Override
  public void onPositiveButtonClick(Object it) {
    // The cast assumes a single-date picker whose selection is a Long. A null selection would
    // throw NullPointerException at longValue.
    long newTime = ((Number) picker.getSelection()).longValue();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    // The picker reports milliseconds at UTC midnight, so formatting in UTC keeps the chosen
    // calendar day. A zone west of UTC would show the previous day.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    String formattedDate = dateFormat.format(new Date(newTime));
    long millis = ((Number) picker.getSelection()).longValue();
    SheetEvent.DateSelected event = new SheetEvent.DateSelected(formattedDate, millis);
    if (!Intrinsics.areEqual(event, SheetEvent.Dismissed.INSTANCE)) {
      if (AppUtilsKt.isAdult(event.mili)) {
        ((LgaFormBinding) owner.getBinding()).matDob.setText(event.date);
      }
      else {
        Fragment fragment = owner;
        Context ctx = fragment.requireContext();
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        OkayDialogBinding dialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
        ((MaterialTextView) dialogBinding.titleText).setText("Alert");
        dialogBinding.contentText.setText("You must be 21 years or older to register");
        // Colour 0 is fully transparent, and it is applied to whatever configureTextDialog
        // returns.
        TextDialogHelper.configureTextDialog((TextView) dialogBinding.okayButton, "Okay", dialog, true).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setView(dialogBinding.getCard());
        FragmentActivity activity = fragment.requireActivity();
        UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
        ((TextView) dialogBinding.okayButton).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
      }
    }
  }
  
  /**
   * The click needs both references: the picker to read its selection, and the fragment for its
   * context and form binding.
   */
  public DateSelectedListener(MaterialDatePicker picker, ProfileAuthFragment owner) {
    this.picker = picker;
    this.owner = owner;
  }
}
