/*
 * Turns a function producing a ViewModelStoreOwner into one producing that owner's ViewModelStore,
 * calling the inner producer anew on each invoke rather than caching the owner.
 */
package com.miverix.dashboard.shop.pull_and_review;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 producer;


    @Override
    public ViewModelStore invoke() {
        // The cast fails with ClassCastException if the producer returns anything but a
        // ViewModelStoreOwner. A Fragment qualifies, though its store cannot be read once it is
        // detached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
