/*
 * Handles the activity results of the work-ID sheet, choosing the handling by position. Position 0
 * expects photoFile to be already written by the launched activity and ignores the result's data,
 * while any other position copies the returned content URI into photoFile. Both paths end by
 * calling the view model's compressImage from photoFile to work.png in the output directory, the
 * path WorkIdClickListener later hands to the upload block. The copy path depends on the click
 * listener having set photoFile before the picker was launched.
 */
package app.idverify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.miverix.dashboard.recognition.WorkIdViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class WorkIdResultCallback implements ActivityResultCallback {
    public final int position;
    public final WorkIdFragment owner;

    public WorkIdResultCallback(WorkIdFragment owner, int i) {
        this.position = i;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object invoker) {
        switch (position) {
            case 0: {
                WorkIdFragment fragment = owner;
                ActivityResult result = (ActivityResult) invoker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                File file = fragment.photoFile;

                // The result code is not checked; only a photoFile that exists on disk starts
                // compression, so a result that left no file does nothing.
                if (file != null && file.exists()) {
                    File file2 = fragment.outputDirectory;
                    if (file2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    File file3 = new File(file2, "work.png");
                    WorkIdViewModel viewModel = fragment.getViewModel();
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    viewModel.compressImage(requireContext, file, file3);
                }
                return;
            }
            default: {
                WorkIdFragment fragment = owner;
                ActivityResult result = (ActivityResult) invoker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                File file = fragment.photoFile;

                // photoFile, the result, its Intent and the Intent's URI must each be non-null, or
                // the callback returns without touching any file.
                if (file != null && result != null) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Both streams are closed when the copy ends, also after a throw.
                            try (InputStream input = fragment.requireActivity().getContentResolver().openInputStream(data);
                                 FileOutputStream output = new FileOutputStream(file)) {
                                // Copies in 8192-byte chunks until read reports the end of the
                                // stream.
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    // checkNotNull throws on a null stream, and the catch below
                                    // then logs it and returns.
                                    Intrinsics.checkNotNull(input);
                                    int read = input.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                output.flush();
                            } catch (Exception e) {
                                // On any copy failure compression is skipped, so work.png is left
                                // untouched.
                                e.printStackTrace();
                                return;
                            }
                            File file2 = fragment.outputDirectory;
                            if (file2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                throw null;
                            }
                            File file3 = new File(file2, "work.png");
                            WorkIdViewModel viewModel = fragment.getViewModel();
                            Context requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            viewModel.compressImage(requireContext, file, file3);
                        }
                    }
                }
                return;
            }
        }
    }
}
