/*
 * Supplier whose b() returns the fragment it was built with, so PinSheetFragment can serve as its
 * own view model store owner.
 */
package app.pin;

import androidx.fragment.app.Fragment;

import collections.l_2;

public final class FragmentOwnerProducer extends l_2 implements sc.a_2 {
    public final Fragment fragment;

    @Override
    public Object b() {
        return fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
