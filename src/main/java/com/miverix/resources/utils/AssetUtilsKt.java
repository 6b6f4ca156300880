/*
 * Reads states_and_lgs.json from the app assets as UTF-8 text and maps it into a list of
 * NigerianState. Any failure, checked or not, is rethrown as-is without being declared or wrapped.
 */
package com.miverix.resources.utils;

import android.content.Context;

import app.ext.NigerianState;
import kotlin.text.Charsets;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import i7.JsonMapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.io.CloseableKt;

import kotlin.io.TextStreamsKt;

public final class AssetUtilsKt {

  public static final List<NigerianState> readStatesFromAssets(Context context) {
    try {
      JsonMapper gson = new JsonMapper();
      // The anonymous TypeToken subclass captures the generic list type, which erasure would
      // otherwise lose with a plain class literal.
      Type myType = new TypeToken<List<? extends NigerianState>>() {}.getType();
      InputStream open = context.getAssets().open("states_and_lgs.json");
      Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(filename)");
      Reader it = new InputStreamReader(open, Charsets.UTF_8);
      BufferedReader it2;
      if (it instanceof BufferedReader) {
        it2 = (BufferedReader) it;
      } else {
        it2 = new BufferedReader(it, 8192);
      }
      String json;
      try {
        json = TextStreamsKt.readText(it2);
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseableKt.closeFinally(it2, th);
        }
      }
      // On success the reader is closed with no cause, so an error while closing propagates.
      CloseableKt.closeFinally(it2, null);
      Object fromJson = gson.fromJson(json, myType);
      // A null parse result fails here with a NullPointerException rather than being returned as a
      // list.
      Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json,myType)");
      return (List<NigerianState>) fromJson;
    } catch (Throwable th) {
      // The original throwable, including a checked IOException, leaves the method unchanged;
      // sneakyThrow never returns, and the throw only satisfies the compiler.
      throw sneakyThrow(th);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no check happens and the checked exception passes
    // through undeclared.
    throw (T) thrown;
  }
}
