// Stand-in for ML Kit's face detector (the on-device model is not served here). It finds faces as
// connected regions of skin-toned pixels in the image given: a region counts as a face when it is
// at least minFaceSize of the image width wide, about as tall as it is wide, and fills most of its
// box. With CONTOUR_MODE_ALL each face gets its outline (contour type 1) as 36 points, found by
// walking out from the region's centre in 36 directions to its edge.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import face.detect.Face;
import face.detect.FaceContour;
import face.detect.FaceDetector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

final class SkinRegionFaceDetector implements FaceDetector {
    private static final int FACE_OUTLINE = 1;
    private static final int OUTLINE_POINTS = 36;
    private static final int WORK_WIDTH = 160;

    private final FaceDetectorOptions options;
    private boolean closed;

    SkinRegionFaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("The detector is already closed"));
        Bitmap bitmap = image.getBitmapInternal();
        // Only bitmap-backed images work here; ML Kit also takes media images and byte buffers.
        if (bitmap == null) return Tasks.forException(new IllegalArgumentException("Only bitmap images are supported"));
        // Detection runs at once on the calling thread, and the task comes back already complete,
        // unlike ML Kit, which runs its model off the caller's thread.
        return Tasks.forResult(detect(bitmap));
    }

    @Override
    public void close() {
        closed = true;
    }

    private List<Face> detect(Bitmap source) {
        float scale = Math.min(1f, WORK_WIDTH / (float) source.getWidth());
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, false);
        boolean[] skin = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) skin[y * w + x] = isSkin(small.getPixel(x, y));
        }
        List<Face> faces = new ArrayList<>();
        int[] region = new int[w * h];
        int label = 0;
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || region[start] != 0) continue;
            label++;
            int minX = w, minY = h, maxX = 0, maxY = 0, count = 0;
            long sumX = 0, sumY = 0;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            region[start] = label;
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                count++;
                sumX += x;
                sumY += y;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && region[n] == 0) {
                        region[n] = label;
                        queue.add(n);
                    }
                }
            }
            int boxW = maxX - minX + 1, boxH = maxY - minY + 1;
            float ratio = boxH / (float) boxW;
            if (boxW < options.minFaceSize * w || ratio < 0.8f || ratio > 2f || count < 0.5f * boxW * boxH) continue;
            SparseArray<FaceContour> contours = new SparseArray<>();
            if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
                contours.put(FACE_OUTLINE, new FaceContour(FACE_OUTLINE,
                        outline(region, label, w, h, sumX / (float) count, sumY / (float) count, scale)));
            }
            // Each face holds only the outline contour, without the bounding box, head angles or
            // other data of ML Kit's faces.
            faces.add(new Face(contours));
        }
        return faces;
    }

    private static List<PointF> outline(int[] region, int label, int w, int h, float cx, float cy, float scale) {
        List<PointF> points = new ArrayList<>(OUTLINE_POINTS);
        for (int i = 0; i < OUTLINE_POINTS; i++) {
            double angle = 2 * Math.PI * i / OUTLINE_POINTS;
            float dx = (float) Math.cos(angle), dy = (float) Math.sin(angle);
            float r = 0;
            while (true) {
                int x = Math.round(cx + dx * (r + 1)), y = Math.round(cy + dy * (r + 1));
                if (x < 0 || y < 0 || x >= w || y >= h || region[y * w + x] != label) break;
                r++;
            }
            points.add(new PointF((cx + dx * r) / scale, (cy + dy * r) / scale));
        }
        return points;
    }

    // A common RGB skin-tone rule: reddish, not grey, and not too dark.
    private static boolean isSkin(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
