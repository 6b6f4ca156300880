/*
 * A zero-argument function that returns the fragment it wraps; ShopFragment hands it to
 * ViewModelStoreProducer as the store owner.
 */
package com.miverix.dashboard.shop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   public OwnerProducer(Fragment fragment) {
      // Arity 0, because invoke takes no arguments.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
