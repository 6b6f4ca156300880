// Stand-in for ML Kit's text recognition entry point (not served here). The app only creates a
// client and never hands it an image, so the client has nothing to do.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // The options are ignored here, unlike in ML Kit.
        return new TextRecognizer();
    }
}
