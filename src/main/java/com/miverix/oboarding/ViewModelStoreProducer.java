/*
 * A no-argument function that asks its owner producer for an owner and returns that owner's
 * ViewModelStore. It does this on every call.
 */
package com.miverix.oboarding;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public ViewModelStoreProducer(Function0 function0) {
    super(0);
    this.ownerProducer = function0;
  }

  @Override
  public Object invoke() {
    // The cast assumes the producer returns a ViewModelStoreOwner; any other object throws
    // ClassCastException.
    ViewModelStore viewModelStore =
        ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    // A null store fails here with the expression text in the message, instead of being returned.
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
