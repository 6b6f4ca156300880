// Stand-in name: the decompiled code's alias of Retrofit's GsonConverterFactory, whose copy in this
// tree is network.converter.GsonConverterFactory (adapter, hands on to that class).
package le;

import network.converter.GsonConverterFactory;

public final class a_2 {
    private a_2() {
    }

    public static GsonConverterFactory c() {
        return GsonConverterFactory.create();
    }
}
