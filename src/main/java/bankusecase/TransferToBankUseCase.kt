/*
 * Sends a wallet-to-bank transfer request with the caller's token through the pay repository's
 * item holder.
 */
package bankusecase

import api.request.RequestTransferToBank
import app.loan.execute
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import repository.PayRepositoryImpl

/** Moves wallet cash to the payout account; the answer's data is the server's message. */
class TransferToBankUseCase(val repository: PayRepositoryImpl) {
    /**
     * The token comes first here, unlike the request-first order of the other use cases.
     */
    operator fun invoke(token: String, request: RequestTransferToBank): Flow<Result<String?>> =
        execute(repository.itemHolder, request, token)
}
