/*
 * Runs a loan extension as an Orbit intent body. It first puts the user id and token into state,
 * then sends the extension request between loading-on and loading-off effects, and ends with
 * either a success effect or a toast.
 */
package app.loans.extend

import com.miverix.dashboard.loans.extend.ExtendLoanViewModel
import app.data.request.ExtendLoanRequest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun extendLoan(
    store: SimpleSyntax<ExtendLoanState, ExtendLoanEffect>,
    model: ExtendLoanViewModel,
    loanId: String,
    extensionReason: String
) {
    // getSynchro suspends until the flow, collected in the view model's scope, emits a value
    val userIdAndToken = model.getSynchro(model.tokenAndUserIdUseCase.invoke())
    store.reduce {
        ExtendLoanState(userIdAndToken)
    }
    store.postSideEffect(ExtendLoanEffect.Loading(true))
    val result = ExtendLoanRequest(
        loanId,
        extensionReason
    ).let {
        model.extendLoanUseCase.invoke(it)
    }.let {
        model.getSynchro(it)
    }
    // Loading(false) is posted before the outcome is checked, so the indicator clears on both
    // paths. A failed result must carry a non-null error, or the !! throws.
    store.postSideEffect(ExtendLoanEffect.Loading(false))
    if (result.isSuccessful) store.postSideEffect(ExtendLoanEffect.Success.INSTANCE)
    else store.postSideEffect(ExtendLoanEffect.Toast(result.error!!))

}
