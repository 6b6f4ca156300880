/*
 * A static helper that inflates the okay-dialog binding with a LayoutInflater taken from the
 * fragment's context.
 */
package shopui;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.onboarding.OkayDialogBinding;

/**
 * The shop's okay dialogs: the okay-dialog layout inflated from the screen's context.
 */
public final class OkayDialogInflater {
  private OkayDialogInflater() {
  }

  public static OkayDialogBinding inflate(Fragment fragment) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is.
    return OkayDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
  }
}
