/*
 * Shared page listener that labels a tab's TextView from its index: 0 gives "Current", and any
 * other index gives "History", so 1 and also 2 both give "History".
 */
package com.miverix.dashboard.loans;

import android.widget.TextView;

import collections.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TabLabelSetter extends Lambda implements Function2 {
    public static final TabLabelSetter instance = new TabLabelSetter();

    @Override
    public Object invoke(Object tabView, Object index) {
        // Both casts require a TextView and a Number; other argument types fail with
        // ClassCastException.
        TextView view = (TextView) tabView;
        int ind = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(view, "ind");
        view.setText(ind == 0 ? "Current" : "History");
        return Unit.INSTANCE;
    }

    public TabLabelSetter() {
        super(2);
    }
}
