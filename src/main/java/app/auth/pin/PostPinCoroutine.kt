/*
 * Stores the flow and the view model. invoke ignores its scope and suspends until
 * CreatePinCollector.collect returns. The completion argument is accepted but never kept.
 */
package app.auth.pin

import com.miverix.auth.pin.PinViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The create-PIN request as the continue button starts it in the view model's scope: its result
 * goes to CreatePinCollector.
 */
class PostPinCoroutine(
    private val flow: Flow<Result<Boolean>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val model: PinViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CreatePinCollector(flow, model).collect()
}
