/*
 * Orbit MVI view model for a work ID screen whose state holds a flag and a compressed image file.
 * compressImage raises the flag while keeping the earlier file, then compresses on the IO
 * dispatcher and reduces to the result.
 */
package com.miverix.dashboard.recognition

import app.loan3.GetTokenAndUserIdUseCase
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import drive.GoogleDriveUseCase
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import app.idverify.WorkIdEffect
import app.idverify.WorkIdState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import app.ui.RegistrationViewModel
import app.auth.usecase.ChangePasswordUseCase

class WorkIdViewModel(
    val googleDriveUseCase: GoogleDriveUseCase,
    val getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase,
    val uploadIDUseCase: ChangePasswordUseCase
) : RegistrationViewModel(), ContainerHost<WorkIdState, WorkIdEffect> {

    /**
     * Created once with a default WorkIdState; the container getter returns this same instance.
     */
    private val store: Container<WorkIdState, WorkIdEffect> = container(WorkIdState())

    override val container: Container<WorkIdState, WorkIdEffect> get() = store

    fun compressImage(context: Context, imageToCompress: File, imageFile: File){
        intent {
            // The earlier compressedFile is kept, so the previous image stays available during
            // compression.
            reduce { WorkIdState(true, state.compressedFile) }
            // Compression runs in the view model scope and reports back through the intent's syntax
            viewModelScope.launch(Dispatchers.IO) {
                // Written to imageFile as JPEG at quality 30; the returned File becomes the new
                // compressedFile.
                val compressedImage = Compressor.compress(context, imageToCompress) {
                    default(
                        format = Bitmap.CompressFormat.JPEG,
                        quality = 30
                    )
                    destination(imageFile)
                }
                // Clears the flag and sets the file in one state, so observers never see one
                // change without the other.
                reduce { WorkIdState(false, compressedImage) }
            }
        }
    }
}
