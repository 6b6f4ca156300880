/*
 * Runs one PIN change for the view model and reports it through the store. It marks the store as
 * loading, then starts the use case's flow in the view model's scope and suspends until the flow
 * emits its first Result. After that it clears loading and hands the store a success or error
 * effect. The new PIN fills both of the request's last two fields.
 */
package app.changepin

import androidx.lifecycle.viewModelScope
import cd.g0_2
import cd.p0_2
import com.miverix.dashboard.changes.pin.ChangePinViewModel
import com.miverix.domain.utils.Result
import ge.b
import ge.b_2
import ge.c
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import request.RequestChangePin
import kotlin.coroutines.resume

suspend fun ChangePinSuspendFunction(viewModel: ChangePinViewModel, store: b_2<ChangePinState, ChangePinEffect>, currentPin: String, newPin: String, token: String) {
  //show loading
  store.c {
    ChangePinState(true)
  }

  val useCase = viewModel.changePinUseCase
  val flow = useCase.changePin(RequestChangePin(currentPin, newPin, newPin), token)

  // The caller suspends until the first emitted Result arrives. The isActive check stops later
  // emissions from resuming the continuation a second time, which would throw. If the flow
  // completes without emitting, this stays suspended until cancelled.
  val result = suspendCancellableCoroutine<Result<Boolean>> { cont ->
    viewModel.viewModelScope.launch {
      flow.collect {
        if(cont.isActive) cont.resume(it)
      }

      g0_2.n(flow, p0_2.d)

    }
  }

  //update loading state
  store.c {
    ChangePinState(false)
  }

  //publish the result
  if(result.isSuccessful){
    store.b(ChangePinEffect.Success.INSTANCE)
  }else {
    // The error is asserted non-null, so a failed Result with no error throws here instead of
    // publishing an effect.
    store.b(ChangePinEffect.Error(result.error!!))
  }

}
