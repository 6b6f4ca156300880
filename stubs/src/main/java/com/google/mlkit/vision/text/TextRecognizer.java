// Stand-in for ML Kit's text recognizer client (not served here); the app never calls it.
package com.google.mlkit.vision.text;

public final class TextRecognizer {
}
