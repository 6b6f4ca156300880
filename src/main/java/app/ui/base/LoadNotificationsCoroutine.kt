/*
 * Fetches locally stored notifications, groups them under relative-date labels and publishes the
 * flattened header-and-item list to the view model's state with loading off. An empty fetch
 * publishes an empty list instead, so observers still get a final non-loading state.
 */
package app.ui.base

import com.miverix.dashboard.notifications.NotificationViewModel
import app.ui.event.Event
import app.loan2.ResponseNotifications
import app.requests.RequestListItem
import app.util2.formatRelativeDate
import app.util2.parseDate

class LoadNotificationsCoroutine(private val model: NotificationViewModel) {

    suspend operator fun invoke() {
        val json = model.localNotificationsUseCase.fetchNotifications()
        if (json.isNotEmpty()) {
            val groupedRequests = mutableMapOf<String, MutableList<ResponseNotifications.Notification>>()
            val requests = mutableListOf<RequestListItem>()
            json.forEach {
                val date =
                    it.createdDate.parseDate().time.formatRelativeDate()
                // The map keeps insertion order, so labels A, B, A give header A with items one
                // and three, then header B with item two.
                groupedRequests.getOrPut(date) { mutableListOf() }.add(it)
            }
            groupedRequests.forEach { (key, value) ->
                requests.add(RequestListItem.DateHeader(key))
                value.forEach { r ->
                    requests.add(RequestListItem.RequestsItem(r))
                }
            }
            model.mutableState.value = Event(
                NotificationState(
                    false,
                    requests
                )
            )
        } else {
            model.mutableState.value = Event(
                NotificationState(
                    false,
                    emptyList()
                )
            )
        }
    }
}
