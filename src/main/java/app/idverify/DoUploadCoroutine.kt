/*
 * Gets an upload token for the user's token and then uploads the image and temp files into the
 * folder that the token response names. Each result from the upload goes to UploadResultCollector,
 * which also receives photoFile. UploadCoroutine wraps this work as a suspend block that can be
 * launched.
 */
package app.idverify

import app.loan2.UserIdAndToken
import app.ui.event.Event
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel
import request.RequestGetGoogleDriveToken
import java.io.File
import kotlinx.coroutines.CoroutineScope

private suspend fun FaceAndTextRecViewModel.doUpload(
  request: UserIdAndToken,
  imageFile: File,
  tempFile: File,
  photoFile: File
) {
  val getToken = googleDriveUseCase.getToken(RequestGetGoogleDriveToken(request.token))
  // If the token request fails, its error is posted as a new RecState event and the upload never
  // starts.
  if (!getToken.isSuccessful) {
    mutableUiState.value =
      Event(RecState(null, null, null, getToken.error, false, false, null, 0))
    return
  }

  // This relies on a successful response carrying non-null data with the target folder.
  val folderId = getToken.data!!.folderId
  val flow = googleDriveUseCase.upload(request, imageFile, tempFile, folderId)

  // Suspends until the upload flow completes, handing each emitted Result to the collector in
  // order.
  flow.collect(UploadResultCollector(this@doUpload, photoFile))
}

/** The ID sheet's upload as the block its upload button launches in the view model's scope. */
class UploadCoroutine(
  private val viewModel: FaceAndTextRecViewModel,
  private val request: UserIdAndToken,
  private val imageFile: File,
  private val tempFile: File,
  private val photoFile: File
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored, so the upload runs in whichever scope invokes this block.
   */
  override suspend fun invoke(scope: CoroutineScope) = viewModel.doUpload(request, imageFile, tempFile, photoFile)
}
