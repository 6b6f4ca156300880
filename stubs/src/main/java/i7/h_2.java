// Stand-in name: the decompiled code's alias of com.google.gson.Gson, whose toJson the decompiled
// code names i (adapter).
package i7;

import com.google.gson.Gson;

public final class h_2 {
    private final Gson gson = new Gson();

    /** toJson */
    public String i(Object value) {
        return gson.toJson(value);
    }
}
