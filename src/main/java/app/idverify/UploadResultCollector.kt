package app.idverify

import app.ui.event.Event
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File

/**
 * Turns each upload Result into a one-shot UI state. Result types other than Failed and Success
 * are ignored.
 */
internal class UploadResultCollector(
  private val viewModel: FaceAndTextRecViewModel,
  private val photoFile: File,
) : FlowCollector<Result> {
  override suspend fun emit(value: Result) {
    if (value is Result.Failed) {
      println("Error: ${value.throwable}")
      viewModel.mutableUiState.value = Event(RecState(error = value.throwable, uploading = false, uploadDone = false))
    } else if (value is Result.Success) {
      viewModel.mutableUiState.value = RecState(uploadDone = true,uploading =  false).let(::Event)
      // Clear the captured photos once the upload has gone through
      GlobalScope.launch {
        // photoFile is read as a directory. listFiles() returns null if it is not one, and then
        // this throws. The deletion is not tied to the view model's lifetime.
        for (f in photoFile.listFiles()!!) {
          f.delete()
        }
      }
    }
  }
}
