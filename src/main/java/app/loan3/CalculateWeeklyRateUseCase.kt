/*
 * Asks the repository for a weekly rate on an amount string, turning a successful response into a
 * WeeklyRate built from its interest and any other response into Failed with its error.
 */
package app.loan3

import app.data.request.CalculateRateRequest
import app.loan2.WeeklyRate
import com.miverix.domain.utils.Result

internal class CalculateWeeklyRateUseCase(private val loanRepo: LoanRepository) {
    suspend operator fun invoke(token: String, amount: String): Result<WeeklyRate> {
        val response = loanRepo.calculateWeeklyRate(
            token,
            CalculateRateRequest(amount)
        )
        return if (response.isSuccessful) {
            Result.Success(WeeklyRate(response.data!!.interest))
        } else {
            Result.Failed(response.error!!)
        }
    }
}
