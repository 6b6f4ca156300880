/*
 * Maps each upload Result to a RecState event on the view model's mutableUiState. Failed posts its
 * throwable, and Success posts a state and then clears photoFile's contents.
 */
package app.idverify

import app.ui.event.Event
import com.miverix.dashboard.recognition.FaceAndTextRecViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File

internal class UploadResultCollector(
  private val viewModel: FaceAndTextRecViewModel,
  private val photoFile: File,
) : FlowCollector<Result<Unit>> {
  override suspend fun emit(value: Result<Unit>) {
    if (value is Result.Failed) {
      println("Error: ${value.throwable}")
      viewModel.mutableUiState.value = Event(RecState(null, null, null, value.throwable, false, false, null, 0))
    } else if (value is Result.Success) {
      viewModel.mutableUiState.value = RecState(null, null, null, null, true, false, null, 0).let(::Event)
      // Clear the captured photos once the upload has gone through
      GlobalScope.launch {
        // photoFile is treated as a directory. Its files are deleted in a detached coroutine that
        // the emit call does not wait for.
        for (f in photoFile.listFiles()!!) {
          f.delete()
        }
      }
    }
  }
}
