/*
 * Drives a search for pallies and a request to add one to a loan. searchSolbenex records its
 * progress in mutableState: an empty key resets it to Idle, and any other key sets Empty and then
 * Failed or a filtered Success as results are emitted. addSolbenex is independent of that state
 * and returns a cold channelFlow, so the add coroutine runs again on each collection.
 */
package com.miverix.dashboard.loans.solbenex

import app.data.request.AddSolbenexRequest
import app.data.request.RequestSearchSolbenex
import app.loan3.AddSolbenexInvokeCoroutine
import app.loan3.LoanTokenPair
import app.loan3.LoanTokenSource
import app.solbenex.ui.SearchState
import app.ui.RegistrationViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow

class AddSolbenexViewModel(
    private val searchSolbenexUseCase: LoanTokenSource,
    private val addSolbenexUseCase: LoanTokenPair,
) : RegistrationViewModel() {

    /**
     * Stays Loading until the first searchSolbenex call.
     */
    val mutableState: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.Loading.INSTANCE)

    fun searchSolbenex(searchKey: String) {
        // An empty key makes no request, but a key of only spaces is not empty and still triggers
        // a search.
        if (searchKey.isEmpty()) {
            mutableState.value = SearchState.Idle.INSTANCE
        } else {
            // Empty is set before the request, so any earlier result is replaced while this search
            // runs.
            mutableState.value = SearchState.Empty.INSTANCE
            // emmit list of pallies
            searchSolbenexUseCase(RequestSearchSolbenex(searchKey))
                .inScope { result ->
                    when (result) {
                        is Result.Failed -> {
                            mutableState.value = SearchState.Failed(result.throwable)
                        }
                        is Result.Success -> {
                            mutableState.value = SearchState.Success(
                                result.response.pallysDetails.data.filter {
                                    // Entries without a username are dropped, so a response of
                                    // three entries, one with a null solbenexUsername, yields
                                    // Success with two.
                                    it.solbenexUsername != null
                                }.toList()
                            )
                        }
                    }
                }
        }
    }

    /** Adds a pally to the loan: each token runs AddSolbenexInvokeCoroutine, whose results this flow carries. */
    fun addSolbenex(request: AddSolbenexRequest) = channelFlow { AddSolbenexInvokeCoroutine(addSolbenexUseCase, request, this).invoke() }
}
