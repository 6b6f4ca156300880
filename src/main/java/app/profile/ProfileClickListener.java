/*
 * Opens the fragment's date picker on click; both branches call the same method, so every id value
 * gives that result.
 */
package app.profile;

import android.view.View;

import com.miverix.auth.profile.ProfileAuthFragment;

import d6.e_2;

public final class ProfileClickListener implements View.OnClickListener {

  public final int id;
  public final ProfileAuthFragment fragment;

  public ProfileClickListener(ProfileAuthFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      case 0:
        e_2.k(this.fragment, "this$0");
        this.fragment.showDatePicker();
        break;

      default:
        e_2.k(this.fragment, "this$0");
        this.fragment.showDatePicker();
        break;
    }
  }
}
