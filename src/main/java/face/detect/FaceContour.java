/*
 * Holds one contour of a detected face: an int type and its list of points, both final. The list
 * is stored by reference, so later changes to the caller's list show through here and in toString.
 */
package face.detect;

import android.graphics.PointF;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import z4.o8_2;

public class FaceContour {

    public final int type;

    public final List<PointF> points;

    @Override
    @RecentlyNonNull
    public String toString() {
        o8_2 helper = new o8_2("FaceContour");
        helper.b("type", type);
        helper.c("points", points.toArray());
        return helper.toString();
    }

    public FaceContour(int type, @RecentlyNonNull List<PointF> points)  {
      this.type = type;
      this.points = points;
    }
}
