/*
 * Kotlin function object whose invoke returns the fragment it was built with; ProfileAuthFragment
 * wraps it in ViewModelStoreProducer to find its view model store.
 */
package com.miverix.auth.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
  public final Fragment fragment;
	
	@Override
	public Object invoke() {
		return this.fragment;
	}
	
	public FragmentOwnerProducer(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
