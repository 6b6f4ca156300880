/*
 * Compresses the captured selfie once the camera returns. The photo file the SelfieSheetFragment
 * recorded is logged to standard output, and when it exists on disk it goes, with the fragment's
 * context, to its FaceAndTextRecViewModel, which writes the compressed copy into the fragment's
 * output directory.
 */
package app.idverify;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.miverix.dashboard.recognition.FaceAndTextRecViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * The camera's answer to the selfie sheet (moved out of FragmentCallbacks, kind 6).
 */
public final class SelfieResultCallback implements ActivityResultCallback {
	/**
	 * Assigned only by the constructor, with a SelfieSheetFragment, so the cast in
	 * onActivityResult holds.
	 */
	public final Object target;

	public SelfieResultCallback(SelfieSheetFragment fragment) {
		this.target = fragment;
	}

	@Override
	public void onActivityResult(Object result) {
					// The ActivityResult is ignored; only photoFile matters. Nothing happens when
					// it is null or the file does not exist.
					SelfieSheetFragment fragment = (SelfieSheetFragment) target;
					System.out.println("resultActivity called");
					File selfie = fragment.photoFile;
					if (selfie != null) {
						System.out.println("Selfie: " + selfie.getAbsolutePath());
						if (selfie.exists()) {
							System.out.println("To compress");
							File outputDirectory = fragment.outputDirectory;
							// outputDirectory must be assigned before a capture result arrives, or
							// this throws naming the field.
							if (outputDirectory == null) {
								Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
								throw null;
							}
							// Every capture uses the same output path, outputDirectory/selfie.png.
							File compressed = new File(outputDirectory, "selfie.png");
							FaceAndTextRecViewModel model = fragment.getViewModel();
							// requireContext throws IllegalStateException if the fragment is no
							// longer attached when the result arrives.
							Context context = fragment.requireContext();
							model.compressImage(context, selfie, compressed);
						}
					}
	}
}
