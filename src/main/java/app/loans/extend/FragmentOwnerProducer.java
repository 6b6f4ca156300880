/*
 * Supplies the fragment itself as the owner for ExtendLoanFragment's view model lazy; every invoke
 * returns the same fragment.
 */
package app.loans.extend;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentOwnerProducer(Fragment $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
}
