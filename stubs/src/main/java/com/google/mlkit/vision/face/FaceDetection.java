// Stand-in for ML Kit's face detection entry point (the on-device model is not served here).
// getClient hands out SkinRegionFaceDetector, which finds faces from the image itself.
package com.google.mlkit.vision.face;

import face.detect.FaceDetector;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new SkinRegionFaceDetector(options);
    }
}
