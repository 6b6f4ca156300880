/*
 * Loads a loan's payment history one page at a time for the Paging library. Each load asks the
 * repository for the page named by the key and returns that page's payments. There is no previous
 * key, so paging only moves forward.
 */
package app.loan.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.request.RequestPaymentHistory
import app.loan2.ResponsePaymentHistory
import app.loan3.LoanRepoVault
import com.miverix.domain.utils.Result

class PaymentHistorySource(
    private val getPaymentHistoryUseCase: LoanRepoVault,
    private val token: String,
    private val loanId: String
) :
    PagingSource<Int, ResponsePaymentHistory.Payment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponsePaymentHistory.Payment> {

        // An empty loanId fails the load at once without calling the repository.
        if (loanId.isEmpty()) {
            return LoadResult.Error(Throwable("EMPTY"))
        }

        // The first load has no key, so it asks for page 1.
        val page = params.key ?: 1

        when (val result = getPaymentHistoryUseCase.loanRepo.getPaymentHistory(
            RequestPaymentHistory(loanId),
            page.toString(),
            token
        )) {
            is Result.Failed -> return LoadResult.Error(Throwable(result.throwable))
            is Result.Success -> {
                val apiResponse = result.response

                // For example, page 2 with a non-null nextPageUrl gives nextKey 3, and a null URL
                // ends paging.
                return LoadResult.Page(
                    data = if (apiResponse.message.data.isEmpty()) listOf() else apiResponse.message.data,
                    prevKey = null,
                    nextKey = if (apiResponse.message.nextPageUrl == null) null else page + 1
                )
            }
        }


    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ResponsePaymentHistory.Payment>): Int? {
        return null
    }
}
