// Stand-in for ML Kit common's MlKitContext (the library is not served here): the application
// context that MlKitInitProvider sets at the app's start, and the shared components ML Kit's
// libraries ask it for (here only SharedPrefManager).
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class MlKitContext {
    private static MlKitContext instance;
    private final Context context;
    private final SharedPrefManager sharedPrefManager;

    private MlKitContext(Context context) {
        this.context = context;
        this.sharedPrefManager = new SharedPrefManager(context);
    }

    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) instance = new MlKitContext(context.getApplicationContext());
        return instance;
    }

    public static synchronized MlKitContext getInstance() {
        if (instance == null) throw new IllegalStateException("MlKitContext has not been initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public <T> T get(Class<T> type) {
        if (type == SharedPrefManager.class) return type.cast(sharedPrefManager);
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
