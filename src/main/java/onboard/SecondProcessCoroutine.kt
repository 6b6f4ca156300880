/*
 * Reads the user details from the data the view model fetches for the current token and user id,
 * and turns which of them are still null into an ordered run of view effects. Each branch posts
 * its effects through Orbit's postSideEffect, imported as send, so the order of the send calls is
 * the order in which the effects are emitted. SecondProcessCoroutine wraps the extension as a
 * suspend function object that holds the view model, so it can be passed around as a plain
 * function of the syntax.
 */
package onboard

import org.orbitmvi.orbit.syntax.simple.postSideEffect as send
import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun SimpleSyntax<OnBoardState, ViewEffect>.secondProcess(vm : OnBoardViewModel) {
    // apply makes the fetched result the receiver, so every userDetails read below comes from that
    // one snapshot and the four flags are computed once from it.
    vm.getSynchro(vm.getTokenAndUserIdUseCase()).apply {
        val organizationNotFilled =
            this.userDetails.workDetails?.organization == null
        val workEmailNotFilled =
            this.userDetails.workDetails?.email == null
        val idNotFilled = this.userDetails.userIdentification == null
        val cardAddressNotFilled =
            this.userDetails.card == null
        when {
            // A missing organization wins over every other flag: only Resumed is posted, whatever
            // the email, identification or card hold.
            organizationNotFilled -> { //organization not yet filled
                send(ViewEffect.Resumed.instance)
            }

            // Reached only with the organization filled and at least one of the work email or the
            // identification present.
            workEmailNotFilled.not().or(idNotFilled.not()) -> {
                when {
                    // When the email and the identification are both filled but the card is
                    // missing, this branch wins, so Started is posted and never Stopped.
                    workEmailNotFilled.not() && cardAddressNotFilled -> {
                        send(ViewEffect.Refreshed.instance)
                        send(ViewEffect.Started.instance)
                        send(ViewEffect.Opened.instance)
                    }

                    idNotFilled.not() && cardAddressNotFilled -> {
                        send(ViewEffect.Refreshed.instance)
                        send(ViewEffect.Stopped.instance)
                        send(ViewEffect.Opened.instance)
                    }

                    else -> {
                        // Card present: Started or Stopped records whether the email was filled,
                        // then Back is posted, then the status decides whether one more effect
                        // follows.
                        send(ViewEffect.Refreshed.instance)
                        if (!workEmailNotFilled) {
                            send(ViewEffect.Started.instance)
                        } else {
                            send(ViewEffect.Stopped.instance)
                        }
                        send(ViewEffect.Back.instance)
                        // the work details status is only checked once the card is filled
                        when {
                            userDetails.workDetails?.status == "confirmed" -> {
                                send(ViewEffect.Loaded.instance)
                            }

                            // A pending status leads to Navigated only when identification exists;
                            // any other status, null included, posts nothing more.
                            userDetails.userIdentification != null
                                && userDetails.workDetails?.status == "pending" -> {
                                send(ViewEffect.Navigated.instance)
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                // Organization filled but neither work email nor identification, so the card is
                // not consulted on this path.
                send(ViewEffect.Refreshed.instance)
                send(ViewEffect.Retried.instance)
            }
        }
    }
}

/** The second onboarding check as the refresh launches it on the view model. */
class SecondProcessCoroutine(private val vm: OnBoardViewModel) : suspend (SimpleSyntax<OnBoardState, ViewEffect>) -> Unit {
    /**
     * Forwards to the extension with the view model captured at construction.
     */
    override suspend fun invoke(syntax: SimpleSyntax<OnBoardState, ViewEffect>) = syntax.secondProcess(vm)
}
