/*
 * Keeps the fragment given at construction and returns it from b(), so the view-model store
 * provider can fetch its owner only when needed.
 */
package com.miverix.auth.phone;

import androidx.fragment.app.Fragment;

import sc.a_2;

import collections.l_2;

public final class PhoneAuthFragment$OwnerProvider extends l_2 implements a_2 {
   public final Fragment fragment;

   @Override
   public Object b() {
      return this.fragment;
   }

   public PhoneAuthFragment$OwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
