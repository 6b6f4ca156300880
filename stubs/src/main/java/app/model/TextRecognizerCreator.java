// Stand-in: ML Kit's ITextRecognizerCreator binder interface (not served here), which the tree's
// copied app.model.TextRecognizerCreatorProxy implements.
package app.model;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface TextRecognizerCreator extends IInterface {
    TextRecognizerProxy newTextRecognizer(ObjectWrapper wrapper) throws RemoteException;
}
