/*
 * Wraps one fragment in a no-argument function that returns that same fragment on each call, so
 * lazy view-model code can fetch it as its store owner.
 */
package com.miverix.dashboard.shop.pull_and_review;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
