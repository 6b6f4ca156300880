/*
 * Handles the two activity results that the ID upload sheet registers: a camera capture (action 0)
 * and a gallery pick (any other action). Both paths end the same way. They ask the fragment's
 * FaceAndTextRecViewModel to compress the fragment's photoFile into govt.png inside its
 * outputDirectory. The camera path relies on the camera having written straight into photoFile, so
 * it only checks that the file exists. The gallery path first copies the picked content Uri into
 * photoFile. PhotoOptionListener must set photoFile before launching, and outputDirectory must
 * already be set.
 */
package app.idverify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The action given at registration fixes which branch runs for every result this instance
 * receives.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    // 0: photo taken with the camera, otherwise: image picked from the gallery
    public final int action;
    public final IdUploadFragment fragment;

    public ActivityResultHandler(IdUploadFragment fragment, int action) {


        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {

        // Camera branch: the ActivityResult and its result code are not read, so the only test is
        // whether photoFile exists. When the capture wrote nothing, nothing is compressed.
        if (action == 0) {
            IdUploadFragment idUploadFragment = this.fragment;
            ActivityResult activityResult = (ActivityResult) result;
            int i = IdUploadFragment.DEFAULT_INDEX ;
            Intrinsics.checkNotNullParameter((Object) idUploadFragment, "this$0");
            File photoFile = idUploadFragment.photoFile;
            if (photoFile != null) {
                boolean exists = photoFile.exists();
                if (exists) {
                    File outputDirectory = idUploadFragment.outputDirectory;
                    // A null outputDirectory throws Kotlin's uninitialized-property exception, so
                    // compression is never tried without a target folder.
                    if (outputDirectory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }

                    // Uses the same govt.png name that the upload click builds, so the compressed
                    // image is the one later uploaded.
                    File govt = new File(outputDirectory, "govt.png");
                    FaceAndTextRecViewModel viewModel = idUploadFragment.getViewModel();
                    Context context = idUploadFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue((Object) context, "requireContext()");
                    viewModel.compressImage(context, photoFile, govt);
                }
            }
        } else {

            IdUploadFragment idUploadFragment = this.fragment;
            ActivityResult activityResult = (ActivityResult) result;
            int i = IdUploadFragment.DEFAULT_INDEX ;
            Intrinsics.checkNotNullParameter((Object) idUploadFragment, "this$0");
            File photoFile = idUploadFragment.photoFile;
            // Gallery branch: a null photoFile, a null result, a result with no Intent or an
            // Intent with no Uri each end the callback without touching any file.
            if (photoFile != null) {
                if (activityResult != null) {
                    Intent data = activityResult.getData();
                    Uri uri;
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        uri = null;
                    }

                    if (uri != null) {

                        // Copies the picked content into photoFile in 8192-byte chunks until read
                        // returns 0 or -1. A copy error is printed and ends the pick, so no partial
                        // image is compressed.
                        // Both streams are closed when the copy ends, also after a throw.
                        try (InputStream input = idUploadFragment.requireActivity().getContentResolver().openInputStream(uri);
                             FileOutputStream output = new FileOutputStream(photoFile)) {
                            byte[] buffer = new byte[8192];

                            while (true) {
                                // openInputStream may return null; the check then throws inside
                                // the try, so the catch below prints it and returns before
                                // compressing.
                                Intrinsics.checkNotNull((Object) input);
                                int read = input.read(buffer);
                                // End of stream is -1. A 0 also ends the copy, which is safe here
                                // because the buffer is never empty.
                                if (read <= 0) {
                                    output.flush();
                                    break;
                                }

                                output.write(buffer, 0, read);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        // Reached only after the whole stream was copied and flushed, so
                        // compressImage reads a complete file.
                        File outputDirectory = idUploadFragment.outputDirectory;
                        if (outputDirectory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                            throw null;
                        }

                        File govt = new File(outputDirectory, "govt.png");
                        FaceAndTextRecViewModel viewModel = idUploadFragment.getViewModel();
                        Context context = idUploadFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue((Object) context, "requireContext()");
                        viewModel.compressImage(context, photoFile, govt);
                    }
                }
            }
        }
    }
}
