/*
 * Sits between the ID-check screens and DriveRepository. getToken passes straight through. upload
 * returns a cold flow whose body is a DriveUploadContinuation, which is handed this use case, the
 * user, both files and the folder. Because the flow is cold, nothing runs until it is collected,
 * and each collection runs the body again.
 */
package drive

import app.auth.usecase.AuthRepository
import app.drive.DriveUploadContinuation
import app.drive.UploadResult
import app.loan2.UserIdAndToken
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import request.RequestGetGoogleDriveToken
import java.io.File

/** Uploads of the user's ID pictures to Google Drive, and the record of their Drive ids. */
class GoogleDriveUseCase(val driveRepository: DriveRepository, val authRepository: AuthRepository) {

    /**
     * Adds nothing to the repository call; the Result comes back unchanged.
     */
    suspend fun getToken(request: RequestGetGoogleDriveToken): Result<GoogleDriveToken> = driveRepository.getToken(request)

    /** Uploads the selfie and the ID document, then saves their Drive ids on the user. */
    fun upload(userIdAndToken: UserIdAndToken, selfieFile: File, govtIdFile: File, folderId: String): Flow<Result<Unit>> =
        flow(DriveUploadContinuation(userIdAndToken, selfieFile, govtIdFile, this, folderId))

    /** Uploads one file into folderId; token is the Drive token that getToken answered. */
    suspend fun uploadFile(token: String, fileName: String, file: File, folderId: String): Result<UploadResult> =
        driveRepository.upload(folderId, fileName, file, folderId)
}
