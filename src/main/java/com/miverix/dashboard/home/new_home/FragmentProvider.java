/*
 * Wraps one fragment in a zero-argument Kotlin function, so each invoke hands back that same
 * fragment to whoever asks for it.
 */
package com.miverix.dashboard.home.new_home;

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
