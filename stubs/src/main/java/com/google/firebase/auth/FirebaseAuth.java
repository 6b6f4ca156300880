// Stand-in for Firebase Auth's phone sign-in (the library is not served here). It talks to the
// Identity Toolkit endpoints of the stand-in backend, reached like every other API host through
// app.remote.ApiHost: sendVerificationCode texts a code to the phone, and signInWithPhoneNumber
// accepts only that code.
package com.google.firebase.auth;

import app.remote.ApiHost;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String IDENTITY_TOOLKIT = "https://identitytoolkit.googleapis.com/v1/";

    final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "firebase-auth");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, only a PhoneAuthCredential works here, and any other credential fails the
     * task with a ClassCastException. The server's reply is dropped, so no current user is set. A
     * rejected code fails with a plain IOException rather than a FirebaseAuthException.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                PhoneAuthCredential phone = (PhoneAuthCredential) credential;
                JsonObject body = new JsonObject();
                body.addProperty("sessionInfo", phone.verificationId);
                body.addProperty("code", phone.smsCode);
                post("accounts:signInWithPhoneNumber", body);
                source.setResult(new AuthResult());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** POSTs to the Identity Toolkit and answers its JSON; an error answer throws with its message. */
    JsonObject post(String method, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(ApiHost.of(IDENTITY_TOOLKIT + method))
                .post(RequestBody.create(gson.toJson(body), MediaType.get("application/json")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject answer = gson.fromJson(response.body().string(), JsonObject.class);
            if (!response.isSuccessful()) {
                throw new IOException(answer.getAsJsonObject("error").get("message").getAsString());
            }
            return answer;
        }
    }
}
