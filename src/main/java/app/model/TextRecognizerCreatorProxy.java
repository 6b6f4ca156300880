/*
 * Client-side binder proxy that asks a remote creator for a text recognizer and returns it as a
 * TextRecognizerProxy, or null when the reply holds no binder.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import binder.BaseProxy;
import wrapper.ObjectWrapper;

public final class TextRecognizerCreatorProxy extends BaseProxy
    implements TextRecognizerCreator {
  public TextRecognizerCreatorProxy(final IBinder node) {
    super(node, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator", 4);
  }

  @Override
  public final TextRecognizerProxy newTextRecognizer(final ObjectWrapper wrapper) throws RemoteException {
    TextRecognizerProxy proxy;
    IBinder binder;
    Parcel input;
    Parcel output;

    input = this.obtainParcel();
    ObjectWrapperWriter.write(input, wrapper);
    // Sends the wrapper as transaction 1; the reply carries the recognizer's binder.
    output = this.transactAndReadException(1, input);
    binder = output.readStrongBinder();
    if (binder == null) {
      proxy = null; 
    } else {
      final IInterface node;

      // A binder from this process that already implements the interface is used directly;
      // otherwise a new proxy wraps the binder.
      node = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
      if (node instanceof TextRecognizerProxy) {
        proxy = (TextRecognizerProxy) node;
      } else {
        proxy =
            new TextRecognizerProxy(binder);
      }
    }
    // The reply parcel is recycled only after the binder has been read from it.
    output.recycle();
    return proxy;
  }
}
