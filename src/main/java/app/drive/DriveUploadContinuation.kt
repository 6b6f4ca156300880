package app.drive

import app.loan2.UserIdAndToken
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import request.RequestUploadData
import java.io.File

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
    // file id, the id already saved on the user is used, so that saved id must be non-null or this
    // throws.
    if (selfieUploadResponse.isSuccessful || govtUploadResponse.isSuccessful) {
        val response = driveUseCase.authRepository.updateGoogleDriveIds(
            token = userIdAndToken.token,
            requestUploadData = RequestUploadData(
                customerId = userDetails.id,
                idDocumentId = govtUploadResponse.data?.fileId() ?: userDetails.govtIdGDId!!,
                selfieId = selfieUploadResponse.data?.fileId() ?: userDetails.selfieGDId!!
            )
        )
        // The flow always gets exactly one result.
        if (response.isSuccessful) emit(Result.Success(Unit))
        else emit(Result.Failed("An error occurred"))
    } else emit(Result.Failed("An error occurred"))
}
