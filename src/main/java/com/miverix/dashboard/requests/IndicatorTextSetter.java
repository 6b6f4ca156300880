/*
 * Page listener for the requests pager that labels the indicator TextView: page 0 reads Incoming
 * and any other page reads Accepted.
 */
package com.miverix.dashboard.requests;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndicatorTextSetter extends Lambda implements Function2 {
    public static final IndicatorTextSetter INSTANCE = new IndicatorTextSetter();

    public IndicatorTextSetter() {
        super(2);
    }

    @Override
    public Object invoke(Object indicator, Object page) {
        TextView textView = (TextView) indicator;
        int position = ((Number) page).intValue();
        // Runs after the cast, so a null indicator gets past the cast and fails here.
        Intrinsics.checkNotNullParameter(textView, "ind");
        String str = "Incoming";
        // Example: page 1 gives Accepted, page 0 keeps Incoming.
        if (position != 0) str = "Accepted";
        textView.setText(str);
        return Unit.INSTANCE;
    }
}
