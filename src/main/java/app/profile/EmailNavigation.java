package app.profile;

import android.os.Bundle;

import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.auth.profile.ProfileAuthViewModel;
import com.miverix.cashpally.R;

import hc.i_2;

import ic.s_2;

import java.util.Objects;

import collections.l_2;

import app.changepassword.sheet.MiscUtilsKt;

/**
 * Builds the profile arguments and navigates from the profile screen to the email screen.
 */
public final class EmailNavigation extends l_2 implements sc.a_2 {
  public final ProfileAuthFragment fragment;

  public EmailNavigation(final ProfileAuthFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object b() {
    final ProfileAuthFragment fragment = this.fragment;
    final ProfileAuthViewModel viewModel = fragment.getViewModel();
    // requireArguments throws if the fragment has no arguments bundle.
    final Bundle requireArguments = this.fragment.requireArguments();
    d6.e_2.i(requireArguments, "requireArguments()");
    Objects.requireNonNull(viewModel);
    d6.e_2.k(requireArguments, "args");
    // Null when the arguments carry no userId; that null is passed on unchanged.
    final String string = requireArguments.getString("userId");
    // Six slots, one per pair below; adding a field means growing this array.
    hc.e_2[] pairs = new hc.e_2[6];
    final String firstname = viewModel.firstName;
    final hc.e_2 pair = new hc.e_2<>("firstname", firstname);
    int n = 0;
    pairs[n] = pair;
    final String lastname = viewModel.lastName;
    final hc.e_2 pair2 = new hc.e_2<>("lastname", lastname);
    n = 1;
    pairs[n] = pair2;
    final String dob = viewModel.dob;
    final hc.e_2 pair3 = new hc.e_2<>("dob", dob);
    n = 2;
    pairs[n] = pair3;
    final String gender = viewModel.gender;
    final hc.e_2 pair4 = new hc.e_2<>("gender", gender);
    n = 3;
    pairs[n] = pair4;
    final hc.e_2 pair5 = new hc.e_2<>("userId", string);
    n = 4;
    pairs[n] = pair5;
    final String address = viewModel.address;
    final hc.e_2 pair6 = new hc.e_2<>("address", address);
    n = 5;
    pairs[n] = pair6;
    // Values are read from the view model when b() runs, so later edits are not included.
    viewModel.navigate(R.id.action_profileFragment_to_emailFragment, MiscUtilsKt.toBundle(s_2.v(pairs)));
    return i_2.a;
  }
}
