// Stand-in for Firebase Auth (see FirebaseAuth): a verification session and the code typed for it.
package com.google.firebase.auth;

public final class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
