// Stand-in for Firebase Auth (see FirebaseAuth): texting a code to a phone and the credential of a
// typed code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;
import com.google.gson.JsonObject;

public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** Asks the Identity Toolkit to text a code; the callbacks hear the session id or the failure. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // Here onVerificationCompleted never fires and the timeout goes unused. Every failure is a
        // plain FirebaseException, not one of Firebase's narrower auth exceptions.
        options.auth.executor.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("phoneNumber", options.phoneNumber);
                String session = options.auth.post("accounts:sendVerificationCode", body).get("sessionInfo").getAsString();
                options.callbacks.onCodeSent(session, new ForceResendingToken());
            } catch (Exception e) {
                options.callbacks.onVerificationFailed(new FirebaseException(String.valueOf(e.getMessage())));
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
