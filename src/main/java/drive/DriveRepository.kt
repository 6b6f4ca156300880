/*
 * Declares the two suspend Drive operations the ID checks need, each answering with Result:
 * getting the access token together with its folder, and uploading one file.
 */
package drive

import app.drive.UploadResult
import com.miverix.domain.utils.Result
import request.RequestGetGoogleDriveToken
import java.io.File

/** Google Drive as the ID checks use it: the access token the backend hands out, and uploads. */
interface DriveRepository {
    /**
     * The token and folder id arrive together in one GoogleDriveToken, so one call gives both
     * things an upload needs.
     */
    suspend fun getToken(request: RequestGetGoogleDriveToken): Result<GoogleDriveToken>

    /** Stores mediaContent under name in the Drive folder locationProtocol (the app's folderId when empty). */
    suspend fun upload(folderId: String, name: String, mediaContent: File, locationProtocol: String): Result<UploadResult>
}
