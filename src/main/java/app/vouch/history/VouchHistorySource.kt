/*
 * Feeds the paging library with vouch history loaded page by page with 1-based page numbers,
 * moving forward only. Each page is requested with the user id, page number and token. It becomes
 * a list of date headers, each followed by the entries of that date.
 */
package app.vouch.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.request.RequestVouchHistory
import app.loan2.ResponseVouchHistory
import app.loan3.LoanRepoTap as GetVouchHistoryUseCase
import app.util2.formatRelativeDate
import app.util2.parseDate
import com.miverix.domain.utils.Result

class VouchHistorySource(
    private val getVouchHistoryUseCase: GetVouchHistoryUseCase,
    private val token: String,
    private val userId: String
) : PagingSource<Int, VouchHistoryItem>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VouchHistoryItem> {

        // An empty token ends the load with an error, and the repository is never called.
        if(token.isEmpty()) return LoadResult.Error(Throwable("0"))

        // The first load and every refresh have a null key, so they start at page 1.
        val loadedPage = params.key ?: 1

        val getVouchHistoryRequest = RequestVouchHistory(userId)
        return when (val response = getVouchHistoryUseCase.loanRepo.getVouchHistory(
            getVouchHistoryRequest,
            loadedPage.toString(),
            token
        )) {
            is Result.Failed -> {
                LoadResult.Error(Throwable(response.throwable))
            }
            is Result.Success -> {
                // Any other response type fails here with a ClassCastException.
                val responze = response.response as ResponseVouchHistory
                // For example, page 2 with a non-null nextPageUrl gives nextKey 3. A null URL
                // marks the last page.
                val nextPage =
                    if (responze.message.nextPageUrl == null) null else loadedPage + 1

                LoadResult.Page(
                    data = transformData(responze.message.data),
                    prevKey = null,
                    nextKey = nextPage
                )

            }
        }
    }

    /**
     * A null refresh key always reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, VouchHistoryItem>): Int? = null

    // Groups the entries by their formatted creation date, each group led by a header
    private fun transformData(items: List<ResponseVouchHistory.Vouch>): List<VouchHistoryItem> {
        val result: MutableList<VouchHistoryItem> = mutableListOf()

        // groupBy keeps the order of first appearance. Dates A, A, B, A give header A with three
        // entries, then header B with one. Grouping is done per page, so a date that spans two
        // pages gets a header on each.
        items.groupBy { httpDate ->
            httpDate.createdAt.parseDate().time.formatRelativeDate()
        }.forEach { (key, value) ->
            result += VouchHistoryItem.Header(key.toString())
            result += value.map { VouchHistoryItem.Entry(it) }

        }

        return result
    }
}
