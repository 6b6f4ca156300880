package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import ge.StateOwner

suspend fun StateOwner<OnBoardUIState, OnBoardViewModel, ViewEffect>.withWorkEmailOrNot(event : Boolean) {
    // Each branch sends its two effects in this fixed order.
    if (event) {
        send(
            ViewEffect.Reset
        )
        send(
            ViewEffect.Tapped
        )
    } else {
        send(
            ViewEffect.Submitted
        )
        send(
            ViewEffect.Saved
        )
    }
}
