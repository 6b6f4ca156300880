/*
 * getToken must succeed once before upload can work: it stores the backend's Drive token in a
 * volatile field that every later upload reads. upload sends one multipart request, with a JSON
 * metadata part and a file part, to Drive's upload endpoint and maps the answer to a Result.
 */
package repository

import api.UploadApi
import app.api.toErrorMessage
import app.drive.UploadResult
import app.remote.ApiHost
import com.miverix.domain.utils.Result
import drive.DriveRepository
import drive.GoogleDriveToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import request.RequestGetGoogleDriveToken
import source.AuthDataSource
import java.io.File

/**
 * Google Drive through its upload endpoint. The access token comes from the app's backend
 * (getToken) and is kept for the uploads that follow.
 */
class DriveRepositoryImpl(
    private val uploadApi: UploadApi,
    private val authDataSource: AuthDataSource
) : DriveRepository {

    @Volatile
    private var driveToken: String? = null

    override suspend fun getToken(request: RequestGetGoogleDriveToken): Result<GoogleDriveToken> {
        val result = authDataSource.googleDriveToken(request)
        // A failed token request keeps whatever token was stored before.
        if (result is Result.Success) driveToken = result.response.token
        return result
    }

    override suspend fun upload(folderId: String, name: String, mediaContent: File, locationProtocol: String): Result<UploadResult> {
        // Without a stored token, the upload fails at once without any network call.
        val token = driveToken ?: return Result.Failed("No Drive access: ask for the Drive token first.")
        // An empty locationProtocol falls back to folderId: with "" and a folder id "f1", the
        // metadata reads parents ["f1"].
        val parent = locationProtocol.ifEmpty { folderId }
        val metadata = MultipartBody.Part.createFormData(
            "metadata", null, """{"name":"$name","parents":["$parent"]}""".toRequestBody("application/json; charset=UTF-8".toMediaType())
        )
        val file = MultipartBody.Part.createFormData("file", name, mediaContent.asRequestBody("application/octet-stream".toMediaType()))
        return try {
            val response = uploadApi.uploadImages(
                ApiHost.of("https://www.googleapis.com/upload/drive/v3/files?uploadType=multipart"), "Bearer $token", metadata, file
            )
            val body = response.body()
            // A successful response with an empty body still counts as a failure.
            if (response.isSuccessful && body != null) Result.Success(body) else Result.Failed(response.toErrorMessage(name))
        } catch (e: Exception) {
            // Any exception during the call yields the same generic message.
            Result.Failed("An error occurred, try again.")
        }
    }
}
