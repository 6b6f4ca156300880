/*
 * Function0 that returns the fragment it was built with; OtpFragment passes it as the owner
 * producer for its lazily created viewmodel.
 */
package com.miverix.login.otp;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  @Override
  public Object invoke() { return this.fragment; }
  public FragmentProvider(Fragment fragment) { super(0); this.fragment = fragment; }
}
