/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call, for
 * lazy view-model lookup.
 */
package com.miverix.auth.pin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
