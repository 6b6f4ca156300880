/*
 * Turns the view model's RecState events into changes on the ID upload sheet, collecting only
 * while the lifecycle is at least STARTED. Each non-null field of a state drives its own part of
 * the sheet: the loading bar, the continue button, toasts, the loading sheet, dismissal and the
 * photo preview. The fields are checked in a fixed order, so one state can trigger several of
 * these effects. IdSheetStateCoroutine packages the collection as a launchable block.
 */
package app.idverify

import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.changepassword.sheet.MiscUtilsKt
import app.ext.enableView
import app.ext.showFragmentToast
import app.ui.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

private suspend fun IdUploadFragment.collectSheetStates(lifecycleOwner: LifecycleOwner, flow: StateFlow<Event<RecState>>) {
  // Collection is cancelled when the lifecycle drops below STARTED and restarts when it returns to
  // STARTED.
  lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      flow.collect {
        // A null result skips the whole state, so none of its fields are applied.
        val state = it.getContentIfNotHandled()
        if (state != null) {
          state.loading?.let { loading ->
            binding.loadingBar.isGone = !loading
          }
          // True enables continue, while false rejects the photo with a toast and hides the
          // preview.
          state.textDone?.let { textDone ->
            if (textDone) {
              binding.btnContinue.enableView()
            } else {
              showFragmentToast( "This is not a valid government ID")
              binding.image.visibility = View.GONE
            }
          }
          state.error?.let { error ->
            showFragmentToast(error)
          }
          state.uploading?.let {
            showLoadingSheet(it)
          }
          // Only true acts, calling done() before dismissing the sheet, and false is ignored.
          state.uploadDone?.let {
            if (it) {
              showFragmentToast("Uploaded successfully")
              done()
              dismiss()
            }
          }
          // The compressed file is exposed as a content URI, kept in photoUri and loaded into the
          // preview. The loading bar is then hidden and continue is enabled.
          state.compressedFile?.let {
            photoUri = FileProvider.getUriForFile(requireContext(), "com.miverix.cashpally.fileprovider", it)
            MiscUtilsKt.loadUri(binding.image, photoUri)
            binding.image.apply { visibility = View.VISIBLE }
            binding.loadingBar.visibility = View.GONE
            binding.btnContinue.enableView()
          }
        }
    }
  }
}

/** The sheet's state collection as the block its setupViews launches in the view's lifecycle scope. */
class IdSheetStateCoroutine(
  private val lifecycleOwner: LifecycleOwner,
  private val flow: StateFlow<Event<RecState>>,
  private val fragment: IdUploadFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = fragment.collectSheetStates(lifecycleOwner, flow)
}
