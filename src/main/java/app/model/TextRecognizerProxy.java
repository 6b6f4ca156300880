/*
 * Client-side binder proxy for the text recognizer interface; it adds no calls of its own.
 */
package app.model;

import android.os.IBinder;
import binder.BaseProxy;

public final class TextRecognizerProxy extends BaseProxy {
  public TextRecognizerProxy(final IBinder node) {
    super(node, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 4);
  }
}
