/*
 * Reads the profile form values from the fragment's view model and adds the userId argument the
 * fragment was opened with. It then asks the view model to navigate from the profile screen to the
 * email screen, carrying those six values as a bundle.
 */
package app.profile;

import android.os.Bundle;

import com.miverix.auth.profile.ProfileAuthFragment;
import com.miverix.auth.profile.ProfileAuthViewModel;
import com.miverix.cashpally.R;

import hc.i_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Objects;

import collections.l_2;

import app.changepassword.sheet.MiscUtilsKt;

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
    // requireArguments throws IllegalStateException if the fragment has no arguments, so this only
    // proceeds once they were supplied.
    final Bundle requireArguments = this.fragment.requireArguments();
    d6.e_2.i(requireArguments, "requireArguments()");
    // Fails fast with NullPointerException, before any form value is read, if the fragment has no
    // view model.
    Objects.requireNonNull(viewModel);
    d6.e_2.k(requireArguments, "args");
    // getString returns null when the key is absent, so the userId entry may carry null.
    final String string = requireArguments.getString("userId");
    Pair[] pairs = new Pair[6];
    final String firstname = viewModel.firstName;
    final Pair pair = new Pair<>("firstname", firstname);
    int n = 0;
    pairs[n] = pair;
    final String lastname = viewModel.lastName;
    final Pair pair2 = new Pair<>("lastname", lastname);
    n = 1;
    pairs[n] = pair2;
    final String dob = viewModel.dob;
    final Pair pair3 = new Pair<>("dob", dob);
    n = 2;
    pairs[n] = pair3;
    final String gender = viewModel.gender;
    final Pair pair4 = new Pair<>("gender", gender);
    n = 3;
    pairs[n] = pair4;
    final Pair pair5 = new Pair<>("userId", string);
    n = 4;
    pairs[n] = pair5;
    final String address = viewModel.address;
    final Pair pair6 = new Pair<>("address", address);
    n = 5;
    pairs[n] = pair6;
    // mapOf keeps the pairs in insertion order, and each of the six keys is distinct, so no entry
    // overwrites another.
    viewModel.navigate(R.id.action_profileFragment_to_emailFragment, MiscUtilsKt.toBundle(MapsKt.mapOf(pairs)));
    return i_2.a;
  }
}
