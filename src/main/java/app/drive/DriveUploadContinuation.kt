package app.drive

import app.loan2.UserIdAndToken
import drive.GoogleDriveUseCase
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import request.RequestUploadData
import java.io.File

/** The flow block of GoogleDriveUseCase.upload. */
class DriveUploadContinuation(
    private val userIdAndToken: UserIdAndToken,
    private val selfieFile: File,
    private val govtIdFile: File,
    private val driveUseCase: GoogleDriveUseCase,
    private val folderId: String
) : suspend (FlowCollector<Result<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Unit>>) =
        collector.uploadDriveFiles(userIdAndToken, selfieFile, govtIdFile, driveUseCase, folderId)

// Body of GoogleDriveUseCase.invoke: uploads both files to Drive, then stores the resulting
// file ids, falling back to the ids already saved for the user when an upload gave none.
private suspend fun FlowCollector<Result<Unit>>
    .uploadDriveFiles(
        userIdAndToken: UserIdAndToken,
        selfieFile: File,
        govtIdFile: File,
        driveUseCase: GoogleDriveUseCase,
        folderId: String
) {
    val userDetails = userIdAndToken.userDetails
    // For example, username "amy" and file "selfie.jpg" give the Drive name "amy-selfie.jpg".
    val selfieName = "${userDetails.username}-${selfieFile.name}"
    val govtName = "${userDetails.username}-${govtIdFile.name}"

    val selfieUploadResponse = driveUseCase.driveRepository
        .upload(
            folderId = folderId,
            name = selfieName,
            mediaContent = selfieFile,
            locationProtocol = "1BDDcfnf7D1Hf4XDgASjm1pakC6BK6o_F"
        )
    // Runs after the selfie upload and is attempted even if that upload failed.
    val govtUploadResponse = driveUseCase.driveRepository
        .upload(
            folderId = folderId,
            name = govtName,
            mediaContent = govtIdFile,
            locationProtocol = "1XOq9lvVExb3KLe6H6hhkotf78yuGqtm6"
        )

    // Storing ids goes ahead when at least one upload succeeded. For an upload that yielded no
    // file id, the id already saved on the user is used; if that saved id is null too, a failure
    // is emitted.
    val govtId = govtUploadResponse.data?.fileId() ?: userDetails.govtIdGDId
    val selfieId = selfieUploadResponse.data?.fileId() ?: userDetails.selfieGDId
    if ((selfieUploadResponse.isSuccessful || govtUploadResponse.isSuccessful) &&
        govtId != null && selfieId != null) {
        val response = driveUseCase.authRepository.uploadData(
            token = userIdAndToken.token,
            body = RequestUploadData(
                userDetails.id,
                govtId,
                selfieId
            )
        )
        // The flow always gets exactly one result.
        if (response.isSuccessful) emit(Result.Success(Unit))
        else emit(Result.Failed("An error occurred"))
    } else emit(Result.Failed("An error occurred"))
}
}
