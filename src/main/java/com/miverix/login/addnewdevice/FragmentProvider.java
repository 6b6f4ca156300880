/*
 * Function0 that always returns the fragment it was built with; RegisterPhoneFragment passes it as
 * the owner producer for its view-model lazy.
 */
package com.miverix.login.addnewdevice;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
}
