// Stand-in for Firebase Auth (see FirebaseAuth): the outcome of a successful sign-in.
package com.google.firebase.auth;

/**
 * Empty, while Firebase's AuthResult is an interface that gives the signed-in user.
 */
public final class AuthResult {
    AuthResult() {
    }
}
