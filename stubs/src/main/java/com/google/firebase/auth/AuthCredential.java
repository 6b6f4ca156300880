// Stand-in for Firebase Auth (see FirebaseAuth): the credential that signInWithCredential takes.
package com.google.firebase.auth;

/**
 * Has no members, while Firebase's AuthCredential reports its provider and sign-in method.
 */
public abstract class AuthCredential {
}
