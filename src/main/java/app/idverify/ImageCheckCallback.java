/*
 * Receives the outcome of a face-detection task run on an image file and publishes the verdict to
 * FaceAndTextRecViewModel's mutableUiState as a new Event. A failure deletes the file and
 * publishes a RecState carrying the exception's localized message. A success accepts the image
 * only if exactly one face is found and that face's contour at index 1 has exactly 36 points.
 * Otherwise it deletes the file. The two constructors differ only in parameter order.
 */
package app.idverify;

import android.graphics.PointF;

import androidx.annotation.RecentlyNonNull;

import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import kotlin.jvm.internal.Intrinsics;

import face.detect.Face;
import face.detect.FaceContour;

import app.ui.event.Event;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.List;

public final class ImageCheckCallback implements OnSuccessListener, OnFailureListener {
    public final FaceAndTextRecViewModel viewModel;
    public final File file;

    public ImageCheckCallback(FaceAndTextRecViewModel viewModel, File file) {
        this.viewModel = viewModel;
        this.file = file;
    }

    public ImageCheckCallback(File file, FaceAndTextRecViewModel viewModel) {
        this.file = file;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(@RecentlyNonNull Exception e) {
        File file = this.file;
        FaceAndTextRecViewModel faceAndTextRecViewModel = this.viewModel;

        Intrinsics.checkNotNullParameter((Object)file, "$file");
        Intrinsics.checkNotNullParameter((Object)faceAndTextRecViewModel, "this$0");

        // Deleting the file means a rejected image cannot be picked up by a later step.
        file.delete();

        // The fourth argument carries the error text; 114 is passed as given.
        faceAndTextRecViewModel.mutableUiState.setValue((new Event((new RecState(
                Boolean.FALSE, null, Boolean.FALSE,
                e.getLocalizedMessage(), null, null,
                null, 114)))));
    }

    @Override
    public void onSuccess(@RecentlyNonNull Object faces) {

        FaceAndTextRecViewModel viewModel = this.viewModel;
        File file = this.file;
        // The task result is cast to a list of Face; a non-list result would throw
        // ClassCastException here.
        List results = (List<Face>) faces;

        Intrinsics.checkNotNullParameter((Object)viewModel, "this$0");
        Intrinsics.checkNotNullParameter((Object)file, "$file");

        System.out.println(Intrinsics.stringPlus("faces: ", results.size()));

        // Any count but one is rejected. For example, 0 faces or 2 faces both delete the file.
        if (results.size() == 1) {
            FaceContour contour = null;
            Face face = ((List<Face>)results).get(0);
            // Index 1 of the contour list may hold null; that case falls through to rejection.
            contour = face.contours.get(1);
            List<PointF> points;
            if (contour != null) {
                 points = contour.points;
            } else {
                 points = null;
            }
            // The face outline is accepted only when all 36 of its points were found
            if ((points != null && 36 == points.size())) {

                // The only difference from the rejection branches is the third argument, TRUE here
                // and FALSE there.
                viewModel.mutableUiState.setValue(new Event(new RecState(Boolean.FALSE,
                        null, Boolean.TRUE, null, null, null, null, 122
                )));
            } else {
                file.delete();
                viewModel.mutableUiState.setValue(new Event(new RecState(Boolean.FALSE,
                        null, Boolean.FALSE, null, null, null, null, 122
                )));
            }
        } else {
            file.delete();
            viewModel.mutableUiState.setValue(new Event(new RecState(Boolean.FALSE,
                    null, Boolean.FALSE, null, null, null, null, 122
            )));
        }
    }
}
