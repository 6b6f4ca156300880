/*
 * Fetches a view-model store when asked. Each b() call asks ownerProducer for its object, casts it
 * to ViewModelStoreOwner and returns that owner's store. The producer must therefore yield a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.miverix.auth.email;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import d6.e_2;

import sc.a_2;

import collections.l_2;

public final class EmailAuthFragment$ViewModelStoreProvider extends l_2 implements a_2 {
   public final a_2 ownerProducer;

   @Override
   public Object b() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.b()).getViewModelStore();
      e_2.i(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   public EmailAuthFragment$ViewModelStoreProvider(a_2 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
