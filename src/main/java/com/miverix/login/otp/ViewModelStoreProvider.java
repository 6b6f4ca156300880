/*
 * Function0 that calls its owner producer on each invoke and returns that owner's ViewModelStore,
 * so the store is looked up when the lazy viewmodel asks for it rather than when the provider is
 * built.
 */
package com.miverix.login.otp;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;
  @Override
  public Object invoke() {
    // A producer result that is not a ViewModelStoreOwner fails here with a ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
  public ViewModelStoreProvider(Function0 ownerProducer) { super(0); this.ownerProducer = ownerProducer; }
}
