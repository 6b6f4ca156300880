/*
 * Handles clicks on the ID upload sheet's four buttons, with the branch chosen by action. Upload
 * builds the selfie.png and govt.png files in outputDirectory, publishes a state whose sixth
 * argument is TRUE, then runs UploadCoroutine on the IO dispatcher in the view model's scope. Take
 * photo creates a timestamped jpg, exposes it through FileProvider as the camera's output and
 * launches takePhotoLauncher. Close dismisses the sheet. Pick stores a fresh jpg path as photoFile
 * and launches an image chooser, whose result ActivityResultHandler copies in.
 */
package app.idverify;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import app.loan2.UserIdAndToken;

import app.ui.event.Event;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Each instance serves one button; the action given at construction never changes.
 */
public final class PhotoOptionListener implements View.OnClickListener {

    // 0: upload, 1: take photo, 2: close, otherwise: pick from gallery
    public final int action;
    public final IdUploadFragment fragment;

    public PhotoOptionListener(IdUploadFragment fragment, int action) {

        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@Nullable View v) {
        if (action == 0) {
            IdUploadFragment idUploadFragment = this.fragment;
            int i = IdUploadFragment.DEFAULT_INDEX  ;
            Intrinsics.checkNotNullParameter((Object)idUploadFragment, "this$0");

            FaceAndTextRecViewModel viewModel = idUploadFragment.getViewModel();
            // userIdAndToken must be assigned before upload is tapped, or Kotlin's
            // uninitialized-property exception is thrown.
            UserIdAndToken data = idUploadFragment.userIdAndToken;
            if(data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userIdAndToken");
                throw null;
            }

            File outputDirectory = idUploadFragment.outputDirectory;



            if(outputDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                throw null;
            }
            // Built by string concatenation, so the file is outputDirectory/selfie.png.
            String path = Intrinsics.stringPlus(outputDirectory.getAbsolutePath(), "/selfie.png");
            File selfie = new File(path);

            outputDirectory = idUploadFragment.outputDirectory;
            if(outputDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                throw null;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(outputDirectory.getAbsolutePath());
            sb.append("/govt.png");
            path = sb.toString();
            // Same name ActivityResultHandler writes after compressing, so the upload sends that
            // compressed image.
            File  govt = new File(path);

            outputDirectory = idUploadFragment.outputDirectory;
            if(outputDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                throw null;
            }

            Objects.requireNonNull(viewModel);
            // Published before the upload coroutine is started, so observers see this state before
            // any state the coroutine sets.
            viewModel.mutableUiState.setValue(new Event<>((new RecState(null, null,
                    null, null, null, Boolean.TRUE, null, 95))));

            // The directory itself is passed to UploadCoroutine alongside the two files.
            File file = outputDirectory;


            BuildersKt.async(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new UploadCoroutine(viewModel, data, selfie, govt, file));


        } else if(action == 1) {
            IdUploadFragment idUploadFragment = this.fragment;
            int i = IdUploadFragment.DEFAULT_INDEX ;
            Intrinsics.checkNotNullParameter((Object)idUploadFragment, "this$0");
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File photoFile = null;

            try {
                if (false) {
                    throw (IOException) null;
                }
                File outputDirectory = idUploadFragment.outputDirectory;
                if(outputDirectory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                    throw null;
                }

                // Millisecond precision gives distinct names to captures a second apart. Locale.US
                // keeps the digits ASCII whatever the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
                String fileName = Intrinsics.stringPlus(sdf.format(Long.valueOf(System.currentTimeMillis())), ".jpg");
                photoFile = new File(outputDirectory, fileName);
            } catch (IOException e) {

            }

            // Stored before launching because ActivityResultHandler reads photoFile when the
            // camera returns.
            idUploadFragment.photoFile = photoFile;
            if(photoFile != null) {
                // A content Uri from FileProvider lets the camera app write into this app's
                // private cache file. The authority must match the provider declared in the
                // manifest.
                Uri uri = FileProvider.getUriForFile(idUploadFragment.requireContext(), "com.miverix.cashpally.fileprovider", photoFile);
                Intrinsics.checkNotNullExpressionValue((Object)uri,
                        "getUriForFile(\n                        requireContext(),\n                        \"com.miverix.cashpally.fileprovider\",\n                        it\n                    )");
                idUploadFragment.photoUri = uri;
                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the full image
                // into photoFile.
                intent.putExtra("output", uri);
                idUploadFragment.takePhotoLauncher.launch(intent, null);
            }
        } else if(action == 2) {
            BottomSheetDialogFragment sheet = this.fragment;
            int i = IdUploadFragment.DEFAULT_INDEX ;
            Intrinsics.checkNotNullParameter((Object)sheet, "this$0");
            sheet.dismiss();
        } else {
            IdUploadFragment idUploadFragment = this.fragment;
            int i = IdUploadFragment.DEFAULT_INDEX ;
            Intrinsics.checkNotNullParameter((Object)idUploadFragment, "this$0");
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            File photoFile = null;

            try {
                if (false) {
                    throw (IOException) null;
                }
                File outputDirectory = idUploadFragment.outputDirectory;
                if(outputDirectory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                    throw null;
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
                String fileName = Intrinsics.stringPlus(sdf.format(Long.valueOf(System.currentTimeMillis())), ".jpg");
                photoFile = new File(outputDirectory, fileName);
            } catch (IOException e) {
            }

            // Only a path is stored; the file is first created when the result handler opens a
            // FileOutputStream on it.
            idUploadFragment.photoFile = photoFile;
            ActivityResultLauncher<Intent> pickLauncher = idUploadFragment.pickImageLauncher;
            pickLauncher.launch(intent, null);
        }

    }
}
