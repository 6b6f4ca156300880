/*
 * Applies selfie recognition states to the sheet. It shows or hides the progress bar, enables the
 * action button or hides the preview after a face check, and toasts errors. For a compressed file,
 * it shows the photo and runs face detection on it. The detector's success and failure go to
 * ImageCheckCallback objects that hold the view model and that file.
 */
package app.idverify

import android.view.View
import androidx.core.content.FileProvider
import app.changepassword.sheet.MiscUtilsKt
import app.ext.enableView
import app.ext.showFragmentToast
import app.ui.event.Event
import com.google.mlkit.vision.common.InputImage

class SelfieResultHandler(
    private val sheet: SelfieSheetFragment
) {
    fun handle(event: Event<RecState>) {
        val uiState = event.getContentIfNotHandled() ?: return
        // Each field is nullable, and a null one leaves its view untouched, so a single state can
        // update only part of the sheet.
        uiState.loading?.let { sheet.binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        uiState.faceDone?.let {
            if (it) sheet.binding.actionButton.enableView()
            else {
                sheet.showFragmentToast("This is not a valid selfie")
                sheet.binding.iconImage.visibility = View.GONE
            }
        }
        uiState.error?.let { sheet.showFragmentToast(it) }
        uiState.compressedFile?.let {
            sheet.photoUri = FileProvider.getUriForFile(
                sheet.requireContext(),
                "com.miverix.cashpally.fileprovider",
                it
            )
            // set the image
            MiscUtilsKt.loadUri(sheet.binding.iconImage, sheet.photoUri)
            sheet.binding.iconImage.visibility = View.VISIBLE
            // start face detection
            val imageUri = sheet.photoUri
            val context = sheet.requireContext()
            val faceDetector = sheet.viewModel.faceDetector
            // Sets a state with only loading true before detection starts.
            sheet.viewModel.mutableUiState.value = Event(RecState(true, null, null, null, null, null, null, 0))
            // decodes the photo and applies its EXIF orientation
            val image = InputImage.fromFilePath(context, imageUri)
            faceDetector
                .process(image)
                .addOnSuccessListener(ImageCheckCallback(sheet.viewModel, it))
                .addOnFailureListener(ImageCheckCallback(it, sheet.viewModel))

        }
    }
}
