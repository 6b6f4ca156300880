// Adapter: the decompiled code's name of Firebase's FirebaseApp (g is initializeApp).
package u6;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class b_2 {
    private b_2() {
    }

    public static FirebaseApp g(Context context, g_2 options) {
        return FirebaseApp.initializeApp(context, options.options);
    }
}
