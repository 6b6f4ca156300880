/*
 * Click handler for the work-ID sheet that chooses its action by the position given at
 * construction. Position 0 launches WorkIdUploadBlock on the view model with the work.png path in
 * the fragment's output directory. Position 1 starts photo capture, 2 closes the sheet, and any
 * other value opens a picker for an image. The picker branch first sets a time-stamped target in
 * photoFile, which WorkIdResultCallback later fills with the picked content and passes to
 * compressImage with work.png as the target.
 */
package app.idverify;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miverix.dashboard.recognition.WorkIdViewModel;

import app.viewmodel.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class WorkIdClickListener implements View.OnClickListener {
		public final int position;
		public final WorkIdFragment owner;

        public WorkIdClickListener(WorkIdFragment fragment, int i) {
			this.position = i;
            this.owner = fragment;
        }

	@Override
	public final void onClick(View view) {
		switch (position) {

			case 0: {

				WorkIdFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				WorkIdViewModel viewModel = fragment.getViewModel();
				File file = fragment.outputDirectory;
				if (file == null) {
					Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
					throw null;
				}

				// The path must match the work.png target that WorkIdResultCallback hands to
				// compressImage, or the launched block gets a different file.
				File workFile = new File(Intrinsics.stringPlus(file.getAbsolutePath(), "/work.png"));
				Objects.requireNonNull(viewModel);
				ViewModelLauncher.launch(viewModel, false, new WorkIdUploadBlock(viewModel, workFile), 1);
				return;
			}

			case 1: {

				WorkIdFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.capturePhoto();
				return;
			}

			case 2: {

				BottomSheetDialogFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.dismiss();
				return;
			}

			default: {

				WorkIdFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intent intent = new Intent("android.intent.action.GET_CONTENT");
				intent.setType("image/*");
				File file2 = null;
				try {
					// Keeps the IOException handler legal for the compiler; never runs.
					if (false) {
						throw (IOException) null;
					}
					File file3 = fragment.outputDirectory;
					if (file3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
						throw null;
					}
					Locale locale = Locale.US;

					// A millisecond time stamp keeps file names distinct between picks made at
					// different times.
					file2 = new File(file3,
							Intrinsics.stringPlus(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(System.currentTimeMillis()), ".jpg"));
				} catch (IOException unused) {
				}

				// photoFile is set before the picker launches so the result can be copied into it;
				// the result callback does nothing if it is null.
				fragment.photoFile = file2;
				fragment.pickLauncher.launch(intent, null);
				return;
			}
		}
	}
}
