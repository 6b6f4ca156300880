/*
 * Fetches invoices: marks InvoiceState's second argument true, waits for a user id and token from
 * userIdUseCase, calls invoiceUseCase, then sets it false with the result or the old invoices.
 */
package app.invoices.ui

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import cd.i
import cd.n
import cd.p0_2
import com.miverix.dashboard.invoices.InvoiceViewModel
import ge.b
import ge.b_2
import ge.c
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun b_2<InvoiceState, InvoiceEffect>.getInvoices(model:InvoiceViewModel,){

    c {
        InvoiceState(
            state.invoices,
            true
        )
    }



    // Suspends until the first user id and token is emitted.
    val userIdAndToken =suspendCancellableCoroutine<UserIdAndToken>{cont->
        val flow= model.userIdUseCase.execute()
        model.viewModelScope.launch {
            flow.i {
                // resume may run only once, so later emissions or a cancelled waiter are skipped.
                if(cont.isActive)
                cont.resume(it)
            }
            flow.n(p0_2.d)
        }
    }

    val response= model.invoiceUseCase(userIdAndToken.token, userIdAndToken.userDetails.id)

    if(response.isSuccessful)
    {
        c {
            // Null data gives an empty list, not a null element.
            InvoiceState(listOfNotNull(response.data), false)
        }
    }
    else{
        c {
            InvoiceState(state.invoices, false)
        }
        // Throws if a failed response has a null error.
        b(InvoiceEffect.ShowToast(response.error!!))
    }




}
