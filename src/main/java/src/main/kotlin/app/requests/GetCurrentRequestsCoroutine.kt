/*
 * Loads the current requests for a token. It shows a loading effect and waits for the first Result
 * from the view model's use case. It then hides loading and either reports a failure as an error
 * effect or stores a list of date headers and request rows in state.
 */
package app.requests

import androidx.lifecycle.viewModelScope
import app.loan2.ResponseNotifications
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.mvi.ViewModelLauncher
import app.util2.formatRelativeDate
import app.util2.parseDate
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun SimpleSyntax<CurrentRequestState, CurrentRequestEffect>.getCurrentRequests(viewModel: CurrentRequestsViewModel, token: String) {
    ViewModelLauncher.send(this, CurrentRequestEffect.LoadingEffect(true))

    val requestsFlow = viewModel.getCurrentRequestsUseCase(token)
    // Collects the flow in the view model's scope and resumes with the first emitted value
    val result = suspendCancellableCoroutine<Result<List<ResponseNotifications.Notification>>> { continuation ->
        viewModel.viewModelScope.launch {
            RequestsSynchroCollector(requestsFlow, continuation).collect()
        }
    }

    // Loading is switched off before the result is inspected, so it is cleared on both success and
    // failure.
    ViewModelLauncher.send(this, CurrentRequestEffect.LoadingEffect(false))

    // The when has no else branch, so it treats Failed and Success as the only Result kinds.
    when (result) {
        is Result.Failed -> {
            ViewModelLauncher.send(this, CurrentRequestEffect.ErrorEffect(result.throwable))
        }

        is Result.Success -> {
            val items: List<RequestListItem> = buildRequestItems(result.response)
            ViewModelLauncher.reduce(this, GetCurrentRequestsReducer(items))
        }
    }
}

/**
 * Sorts the notifications with RequestDateComparator and groups them by formatted relative date.
 * groupBy keeps first-appearance order, so the groups follow the sorted order. A DateHeader is put
 * before each group; three notifications whose dates format to two labels yield two headers plus
 * three rows.
 */
private fun buildRequestItems(response: List<ResponseNotifications.Notification>): List<RequestListItem> {
    if (response.isEmpty()) return emptyList()
    val sorted = response.sortedWith(RequestDateComparator<ResponseNotifications.Notification>())

    return sorted
        .groupBy { notification -> notification.createdDate.parseDate().time.formatRelativeDate() }
        .flatMap { (date, notifications) ->
            listOf(RequestListItem.DateHeader(date)) +
                notifications.map(RequestListItem::RequestsItem)
        }
}
