// Adapter: the decompiled code's name of Play services' Preconditions (e is checkNotEmpty).
package com.google.android.gms.common.internal;

public final class a_2 {
    private a_2() {
    }

    public static String e(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }
}
