/*
 * Appends an amount, formatted with the country code of the layout's SIM context, and then a
 * suffix to a caller's StringBuilder, and returns the whole text.
 */
package app.loan.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.UiExtensionsKt;
import app.util.StringExtensions;

import d6.Intrinsics;

public final class PaymentMessageBuilder {
    public static String buildPaymentMessage(ConstraintLayout layout, String contextName, String amount, boolean flag, int startIndex, int endIndex, StringBuilder builder, String suffix) {
        Context context = layout.getContext();
        // contextName is only the label used in the null-check message.
        Intrinsics.checkNotNullExpressionValue(context, contextName);
        builder.append(StringExtensions.formatAmount(
                amount,
                flag,
                UiExtensionsKt.simCountryCode(context),
                startIndex, endIndex
        ));
        builder.append(suffix);
        return builder.toString();
    }
}
