/*
 * Collects a stream of results and reports each one to the pin view model. Every emission first
 * clears the loading flag. A failure is shown as a message. A success shows a confirmation and
 * navigates to the dashboard.
 */
package app.auth.pin

import cd.g0_2
import cd.p0_2
import com.miverix.auth.pin.PinViewModel
import com.miverix.cashpally.R
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow

class CreatePinCollector(private val flow: Flow<Result<*>>, private val model: PinViewModel) {

    suspend fun collect() {
        flow.collect { result ->
            model.setLoading(false)

            when(result) {
                is Result.Failed -> {
                    // A failure whose text is exactly "400" gets a fixed support message. Any
                    // other failure shows its raw text unchanged.
                    if(result.throwable == "400") {
                        model.showMessage("You have not created transaction pin. Please contact support.")
                    }
                    else {
                        model.showMessage(result.throwable)
                    }
                }
                is Result.Success -> {
                    model.showMessage("Transaction pin created successfully")
                    model.navigateTo(R.id.action_pinFragment_to_dashboardFragment)
                }
            }
        }

        g0_2.n(flow, p0_2.d)
    }
}
