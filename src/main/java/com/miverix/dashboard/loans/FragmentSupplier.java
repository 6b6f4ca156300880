/*
 * Wraps a fragment as a no-argument function that returns that same fragment each time;
 * LoanFragment passes it to ViewModelStoreProvider as the owner producer.
 */
package com.miverix.dashboard.loans;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
