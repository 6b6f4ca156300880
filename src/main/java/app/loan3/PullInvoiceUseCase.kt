/*
 * Fetches a transaction's invoice tickets and returns the editable ticket with the highest receipt
 * number, or the repository's error.
 */
package app.loan3

import com.miverix.domain.utils.Result
import app.data.request.RequestPullInvoice
import app.loan2.ResponsePullInvoice

class PullInvoiceUseCase(private val loanRepo: LoanRepository) {
    suspend operator fun invoke(
        token: String,
        tranz_id: String
    ): Result<ResponsePullInvoice.Invoice?> {
        val data = RequestPullInvoice(
            tranz_id
        )

        val response = loanRepo.pullInvoice(token, data)
        return if (response.isSuccessful) {
            // "yes"の全て
            val responseData = response.data
            // The match is against the exact string "yes". Null data or null tickets give null
            // here, and so do Success(null).
            val yesResult = responseData?.tickets?.filter { it.edit == "yes" }

            // receiptNo の最大
            val highestValue = yesResult?.maxByOrNull { it.receiptNo }

            Result.Success(highestValue)

        } else {
            // A failed response must carry an error, because !! throws when it is null.
            Result.Failed(response.error!!)
        }
    }
}
