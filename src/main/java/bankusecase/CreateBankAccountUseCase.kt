/*
 * Hands an account the name inquiry returned, with the caller's token, to the pay repository's
 * item holder and returns the resulting flow of results.
 */
package bankusecase

import app.data.response.BankAccountResponse
import app.loan.execute
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import repository.PayRepositoryImpl

/** Saves the account that the name inquiry answered as the user's payout account. */
class CreateBankAccountUseCase(val repository: PayRepositoryImpl) {
    operator fun invoke(account: BankAccountResponse, token: String): Flow<Result<String?>> =
        execute(repository.itemHolder, account, token)
}
