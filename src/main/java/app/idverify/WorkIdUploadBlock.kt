/*
 * Each invocation builds a new UploadContinuation from the stored view model and file and runs it
 * against the given Syntax, so the block can run again with the same inputs.
 */
package app.idverify

import com.miverix.dashboard.recognition.WorkIdViewModel
import org.orbitmvi.orbit.syntax.Syntax
import java.io.File

/** The work-ID upload as the intent block the continue button hands to the view model. */
class WorkIdUploadBlock(
    private val model: WorkIdViewModel,
    private val file: File
) : suspend (Syntax<WorkIdState, WorkIdEffect>) -> Unit {
    override suspend fun invoke(syntax: Syntax<WorkIdState, WorkIdEffect>) = UploadContinuation(model, file)(syntax)
}
