/*
 * Holds recognition screen state and compresses a captured image off the main thread. The ML Kit
 * face detector is built once in init and closed in onCleared. compressImage publishes a loading
 * state, then a second state carrying the compressed file, each wrapped in Event on
 * mutableUiState.
 */
package com.miverix.dashboard.recognition

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.face.FaceDetection
import face.detect.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import drive.GoogleDriveUseCase
import app.ui.event.Event
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import app.idverify.RecState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.onedrive.OneDriveController
import app.ui.RegistrationViewModel
import app.auth.usecase.ChangePasswordUseCase
import app.auth.usecase.PreviewUseCase

class FaceAndTextRecViewModel(
    uploadIDUseCase: ChangePasswordUseCase,
    getOneDriveToken: PreviewUseCase,
    oneDriveUseCase: OneDriveController,
    val googleDriveUseCase: GoogleDriveUseCase
) : RegistrationViewModel() {
    @JvmField val mutableUiState = MutableStateFlow(Event(RecState()))
    val uiState: StateFlow<Event<RecState>> = mutableUiState.asStateFlow()
    /**
     * Assigned in init before any method can run, so onCleared can close it without an
     * initialization check.
     */
    lateinit var faceDetector: FaceDetector


    init {

        // Accurate mode with all contours and no landmarks or classification; faces narrower than
        // a tenth of the image width are ignored, and tracking keeps a face id across frames.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .setMinFaceSize(0.1f)
            .enableTracking()
            .build()
        faceDetector = FaceDetection.getClient(options)

        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    fun compressImage(context: Context, imageToCompress: File, imageFile: File){
        // A missing source file returns at once, so no loading state is shown.
        if (!imageToCompress.exists()){
            return
        }
        // Set on the caller's thread before launching, so observers see it immediately.
        mutableUiState.value = Event(RecState(true, null, null, null, null, null, null, 0))
        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val compressedImage = Compressor.compress(context, imageToCompress) {
                default(
                    format = Bitmap.CompressFormat.JPEG,
                    quality = 30
                )
                destination(imageFile)
            }
            // Differs from the loading state only by carrying the compressed file in the seventh
            // slot.
            mutableUiState.value = Event(RecState(true, null, null, null, null, null,
                compressedImage, 0
            ))
        }

    }

    override fun onCleared() {
        faceDetector.close()
        super.onCleared()
    }

}
