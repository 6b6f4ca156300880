/*
 * Function0 that yields a ViewModelStore: each invoke calls the wrapped producer, casts its result
 * to ViewModelStoreOwner and returns that owner's store. RegisterPhoneFragment wraps a
 * FragmentProvider in it, so the store returned is that fragment's own store.
 */
package com.miverix.login.addnewdevice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }
}
