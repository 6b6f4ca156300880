/*
 * Uploads a work-ID file through an Orbit side-effect chain: get the user's token, exchange it for
 * a Google Drive token, upload the file to Drive, then send a download link to the backend.
 * Loading(true) is posted first, and Loading(false) comes before the outcome effect on every path.
 * A failing step ends the chain with a Toast carrying that step's error.
 */
package app.idverify

import app.drive.UploadResult
import request.RequestUploadId
import com.miverix.dashboard.recognition.WorkIdViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestGetGoogleDriveToken
import java.io.File

internal class UploadContinuation(
    private val model: WorkIdViewModel, private val file: File
) {
    /**
     * Every effect is posted through the given syntax, so this must run inside an Orbit intent.
     */
    suspend operator fun invoke(syntax: SimpleSyntax<*, WorkIdEffect>) {
        syntax.postSideEffect(WorkIdEffect.Loading(true))
        val userData = model.getSynchro(model.getTokenAndUserIdUseCase())
        val response = model.googleDriveUseCase.getToken(RequestGetGoogleDriveToken(userData.token))
        if (response.isSuccessful) {
            println("Google token okay")
            val token = response.data!!.token
            val res: Result<UploadResult> = model.googleDriveUseCase.uploadFile(
                token,
                fileName = "${userData.userDetails.username}-${file.name}",
                file,
                folderId = "YOUR_DRIVE_FOLDER_ID",

                )
            if (res.isSuccessful) {
                // The link is built from the Drive id that the upload returned.
                val url = "https://drive.google.com/uc?export=download&id=${res.data!!.id}"
                val request = RequestUploadId(userData.userDetails.id, url)
                val response1 = model.uploadIDUseCase.authRepo.uploadWorkId(userData.token, request)
                // Loading is cleared before either backend outcome is reported.
                syntax.postSideEffect(WorkIdEffect.Loading(false))
                if (response1.isSuccessful) {
                    syntax.postSideEffect(WorkIdEffect.WorkIdDoneEffect.INSTANCE)
                } else {
                    syntax.postSideEffect(WorkIdEffect.Toast(response1.error!!))
                }
            } else {
                syntax.postSideEffect(WorkIdEffect.Loading(false))
                syntax.postSideEffect(WorkIdEffect.Toast(res.error!!))
            }
        } else {
            syntax.postSideEffect(WorkIdEffect.Loading(false))
            syntax.postSideEffect(WorkIdEffect.Toast(response.error!!))
        }
    }
}
