/*
 * Subclassing TypeToken lets Gson capture its type argument, here Object.
 */
package com.miverix.domain.utils;

import com.google.gson.reflect.TypeToken;

public final class Converter$initTypeToken$1 extends TypeToken<Object> {
}
