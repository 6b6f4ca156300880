/*
 * Posts one of two fixed pairs of view effects chosen by the flag: true sends Reset then Tapped,
 * false sends Submitted then Saved, each pair in that order.
 */
package onboard

import org.orbitmvi.orbit.syntax.simple.postSideEffect as send
import com.miverix.dashboard.onboard.OnBoardViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun SimpleSyntax<OnBoardState, ViewEffect>.withWorkEmailOrNot(event : Boolean) {
    if (event) {
        send(
            ViewEffect.Reset.instance
        )
        send(
            ViewEffect.Tapped.instance
        )
    } else {
        send(
            ViewEffect.Submitted.instance
        )
        send(
            ViewEffect.Saved.instance
        )
    }
}
