// Stand-in for ML Kit common's SharedPrefManager (the library is not served here): the id of this
// installation's ML Kit, made once and kept in the app's shared preferences.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SharedPrefManager {
    private final SharedPreferences preferences;

    SharedPrefManager(Context context) {
        preferences = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
    }

    public synchronized String getMlSdkInstanceId() {
        String id = preferences.getString("ml_sdk_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("ml_sdk_instance_id", id).apply();
        }
        return id;
    }
}
