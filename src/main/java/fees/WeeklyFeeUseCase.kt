/*
 * Pays a loan's weekly fee by passing the repository's itemHolder, the request and the token to
 * the shared execute helper; the invoke operator lets callers call the use case like a function.
 */
package fees

import api.request.RequestPayWeeklyFee
import app.loan.execute
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import repository.PayRepositoryImpl

/** Pays a loan's weekly charge from the wallet; the answer's data is the server's message. */
class WeeklyFeeUseCase(val repository: PayRepositoryImpl) {
    operator fun invoke(request: RequestPayWeeklyFee, token: String): Flow<Result<String?>> =
        execute(repository.itemHolder, request, token)
}
