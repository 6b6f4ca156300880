/*
 * Zero-argument function that returns the fragment it holds; CreatePinFragment uses it as the
 * owner producer for its view model store.
 */
package app.ui.pin;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
