/*
 * A lazy supplier of a ViewModelStore. Each invoke calls the wrapped owner producer and reads the
 * store from what it returns, so the view model lives in whatever owner that producer yields.
 */
package com.miverix.dashboard.shop;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public ViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public Object invoke() {
      // The cast throws ClassCastException if the producer returns something that is not a
      // ViewModelStoreOwner.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
