/*
 * A no-argument function that returns the fragment it was built with, used as the owner source for
 * the view model's store lookup.
 */
package com.miverix.oboarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public OwnerFragmentSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment;
  }
}
