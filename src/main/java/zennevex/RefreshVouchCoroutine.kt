package zennevex

import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.data.request.RequestReadNotification

fun ZenneVexViewModel.refresh(notificationId: String) = intent {
    // One call supplies both the token and the user id the read request needs.
    val userDetails = getSynchro(getTokenAndUserIdUseCase.execute())
    val userId = userDetails.userDetails.id
    val body = RequestReadNotification(notificationId, userId)
    val token = userDetails.token
    val result = getSynchro(
        readNotificationsUseCase.loanRepo.readNotification(
            body,
            token
        )
    )
    if (result.isSuccessful) {
        // Loading(false) is posted ahead of Refreshed or Error.
        postSideEffect(UiState.Loading(false))
        postSideEffect(UiState.Refreshed.INSTANCE)
    } else {
        postSideEffect(UiState.Loading(false))
        postSideEffect(UiState.Error(result.error!!))
    }
}
