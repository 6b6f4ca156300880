/*
 * Chains a token flow into the loan repository's add-solbenex flow and re-sends each result into a
 * producer scope. The outer invoke collects tokens and builds a token-level handler for each one.
 * That handler collects the repository's result flow and passes each result to a result-level
 * handler, which sends a newly built Success or Failed. Both levels use collectLatest, so a newer
 * result cancels the handling of the previous one, including a send still waiting.
 */
package app.loan3

import com.miverix.domain.utils.Result
import app.data.request.AddSolbenexRequest
import app.model.AddSolbenexResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

// Collects every token and forwards the add-solbenex results to the producer scope
class AddSolbenexInvokeCoroutine(
    private val useCase: LoanTokenPair,
    private val request: AddSolbenexRequest,
    private val producerScope: ProducerScope<Result<AddSolbenexResponse>>,
) {

    /**
     * collectLatest cancels any addSolbenex collection still running for an older token when a new
     * token arrives.
     */
    suspend operator fun invoke() {
        this.useCase.getTokenUseCase().collectLatest { token ->
            AddSolbenexInvokeCoroutine.AddSolbenexTokenCoroutine(
                this.useCase,
                this.request,
                this.producerScope
            ).invoke(
                token
            )
        }
    }

    class AddSolbenexTokenCoroutine(
        private val useCase: LoanTokenPair,
        private val request: AddSolbenexRequest,
        private val producerScope: ProducerScope<Result<AddSolbenexResponse>>,
    ) {

        suspend operator fun invoke(token: String) {
            val results = this.useCase.loanRepo.addSolbenex(this.request, token)
            // A send suspends while the channel has no room, and collectLatest may cancel that
            // waiting send.
            results.collectLatest { result ->
                AddSolbenexInvokeCoroutine.AddSolbenexTokenCoroutine.AddSolbenexResultCoroutine(this.producerScope).invoke(
                    result
                )
            }
        }

        class AddSolbenexResultCoroutine(private val producerScope: ProducerScope<Result<AddSolbenexResponse>>) {

            suspend operator fun invoke(result: Result<AddSolbenexResponse>) {
                // A result that is neither Failed nor Success is not sent.
                if (result is Result.Failed) {
                    this.producerScope.send(Result.Failed(result.throwable))
                } else if (result is Result.Success) {
                    this.producerScope.send(Result.Success(result.response))
                }
            }
        }
    }
}
