// Stand-in for the one class of ML Kit's common library (not served here) that vision-common's
// image conversion throws: an exception carrying an ML Kit error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message, int code) {
        // The code is kept only in the message.
        super(message + " (code " + code + ")");
    }
}
