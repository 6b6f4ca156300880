/*
 * Holds one landmark of a detected face: an int type and a single PointF position, both fixed at
 * construction. Unlike FaceContour's points, position carries no non-null annotation, so callers
 * may pass null.
 */
package face.detect;

import android.graphics.PointF;

import androidx.annotation.RecentlyNonNull;

import z4.o8_2;

public class FaceLandmark {

    public final int type;

    public final PointF position;

    @Override
    @RecentlyNonNull
    public String toString() {
        o8_2 helper = new o8_2("FaceLandmark");
        helper.b("type", type);
        helper.c("position", position);
        return helper.toString();
    }

    public FaceLandmark(int type, PointF position)  {
       this.type = type;
       this.position = position;
    }

}
