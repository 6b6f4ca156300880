/*
 * Kotlin function object that, on each invoke, calls the owner producer and returns that owner's
 * ViewModelStore. The owner must be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.miverix.auth.profile;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
  public final Function0 ownerProducer;
	
	@Override
	public Object invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
		return viewModelStore;
	}
	
	public ViewModelStoreProducer(Function0 ownerProducer) {
		super(0);
		this.ownerProducer = ownerProducer;
	}
}
