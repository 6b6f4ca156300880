/*
 * Loads loan history one page at a time by page number. Each page is requested with the user id,
 * the page as a string and the token. Only finished loans are kept, and they are grouped by
 * relative creation date into a header-then-loans list.
 */
package app.loans.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.request.LoanHistoryRequest
import app.loan3.LoanRepoHandle
import app.util2.formatRelativeDate
import app.util2.parseDate
import com.miverix.domain.utils.Result

class LoanHistorySource(
    private val getLoanHistoryUseCase: LoanRepoHandle,
    private val token: String,
    private val userId: String,
) : PagingSource<Int, HistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItem> {
        // "0" marks the missing-token error for the fragment
        if (token.isEmpty()) {
            return LoadResult.Error(Throwable("0"))
        }

        // The first load has no key, so it fetches page 1.
        val page = params.key ?: 1

        return when (val response = getLoanHistoryUseCase.loanRepo.getLoanHistory(
            LoanHistoryRequest(userId),
            page.toString(),
            token
        )) {
            is Result.Failed -> LoadResult.Error(Throwable(response.throwable))
            is Result.Success -> {
                val data = response.response.message
                // Other statuses are dropped, so a page may yield no items yet still return a next
                // key.
                val loans = data.loanHistories.filter {
                    it.status == "paid-off" || it.status == "cancelled" || it.status == "declined"
                }

                // Only the nullness of the server's nextPage is used: page 2 with any non-null
                // nextPage gives key 3.
                val nextPage = if (data.nextPage == null) null else page + 1

                // groupBy keeps groups in the order of first appearance. Grouping is per page, so
                // a date spanning two pages gets two headers.
                val groupedByDate = loans.groupBy {
                    val raw = it.createdDate
                    val date = raw.parseDate()
                    date.time.formatRelativeDate()
                }

                val items = mutableListOf<HistoryItem>()
                groupedByDate.forEach { (date, loanDetails) ->
                    items.add(HistoryItem.DateItem(date))
                    loanDetails.forEach { loan ->
                        items.add(HistoryItem.LoanItem(loan))
                    }
                }

                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = nextPage
                )
            }
        }
    }

    /**
     * Returning null makes every refresh restart at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoryItem>): Int? = null

}
