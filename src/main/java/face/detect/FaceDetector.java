/*
 * Declares a face detector that turns an InputImage into a Task yielding the faces found. close is
 * tied to ON_DESTROY, so once the detector is added as an observer of a lifecycle, it closes when
 * that lifecycle is destroyed.
 */
package face.detect;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    com.google.android.gms.tasks.Task<List<Face>> process(@RecentlyNonNull com.google.mlkit.vision.common.InputImage image);
}
