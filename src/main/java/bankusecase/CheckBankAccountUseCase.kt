/*
 * Runs the name inquiry through the pay repository's item holder with the caller's token, typed as
 * a flow of the bank's account answer.
 */
package bankusecase

import api.request.RequestCheckBankAccount
import app.data.response.BankAccountResponse
import app.loan.execute
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.PayRepositoryImpl

/** Name inquiry: the bank's record of the account, holder's name included. */
class CheckBankAccountUseCase(val repository: PayRepositoryImpl) {
    /**
     * Generics are erased, so this cast checks nothing at run time; the element type is only met
     * where a collector reads it.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: RequestCheckBankAccount, token: String): Flow<Result<BankAccountResponse>> =
        flow<Result<Any>> { execute(repository.itemHolder, request, token) } as Flow<Result<BankAccountResponse>>
}
