/*
 * Function0 that returns the fragment given to its constructor; RequestsFragment passes it as the
 * owner producer for ViewModelStoreProducer.
 */
package com.miverix.dashboard.requests;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
