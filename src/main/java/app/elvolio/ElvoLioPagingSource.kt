/*
 * Loads one loan's voucher history page by page from the repository held by the reference object,
 * sending the page number as a string along with the token. Page keys start at 1 and only move
 * forward, so there is never a previous key. A failed call becomes LoadResult.Error.
 */
package app.elvolio

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.miverix.domain.utils.Result
import app.data.request.LoanVouchesRequest
import app.loan2.ElvoLioResponse
import app.loan3.LoanRepoRef

class ElvoLioPagingSource(
    private val getLoanVouchesUseCase: LoanRepoRef,
    private val token: String,
    private val loanId: String
) : PagingSource<Int, ElvoLioResponse.Voucher>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ElvoLioResponse.Voucher> {
        // A null key means this is the first load, so page 1 is requested.
        val nextPage = params.key ?: 1
        return when (val response = getLoanVouchesUseCase.loanRepo.getLoanVouches(LoanVouchesRequest(loanId), "$nextPage", token)) {
            is Result.Failed -> LoadResult.Error(Throwable(response.throwable))
            is Result.Success -> {
                val data = response.response.message.history.let { it.ifEmpty { emptyList() } }
                // For example, loading page 2 with a non-null next link gives nextKey 3. A null
                // link ends the paging.
                val nextKey = if (response.response.message.links.nextPage == null) null else nextPage + 1
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = nextKey
                )
            }
        }
    }

    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ElvoLioResponse.Voucher>): Int? = null
}
