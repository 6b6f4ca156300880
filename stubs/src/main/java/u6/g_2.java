// Adapter: the decompiled code's name of Firebase's FirebaseOptions, built through its public
// builder from the same seven values in the order of FirebaseOptions' own constructor.
package u6;

import com.google.firebase.FirebaseOptions;

public final class g_2 {
    public final FirebaseOptions options;

    public g_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
               String gcmSenderId, String storageBucket, String projectId) {
        options = new FirebaseOptions.Builder()
                .setApplicationId(applicationId)
                .setApiKey(apiKey)
                .setDatabaseUrl(databaseUrl)
                .setGaTrackingId(gaTrackingId)
                .setGcmSenderId(gcmSenderId)
                .setStorageBucket(storageBucket)
                .setProjectId(projectId)
                .build();
    }
}
