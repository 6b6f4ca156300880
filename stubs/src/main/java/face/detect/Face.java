// Stand-in for ML Kit's detected face (face detection is not served here): the contours found for
// one face, keyed by contour type (1 is the face outline).
package face.detect;

import android.util.SparseArray;

public class Face {
    public final SparseArray<FaceContour> contours;

    public Face(SparseArray<FaceContour> contours) {
        this.contours = contours;
    }
}
