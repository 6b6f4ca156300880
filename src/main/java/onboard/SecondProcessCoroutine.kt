package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import ge.StateOwner

/**
 * Effects depend only on which fields of the fetched user details are null.
 */
suspend fun StateOwner<OnBoardUIState, OnBoardViewModel, ViewEffect>.secondProcess(vm : OnBoardViewModel) {
    vm.getSynchro(vm.getTokenAndUserIdUseCase()).apply {
        val organizationNotFilled =
            this.userDetails.workDetails?.organization == null
        val workEmailNotFilled =
            this.userDetails.workDetails?.email2 == null
        val idNotFilled = this.userDetails.userIdentification == null
        val cardAddressNotFilled =
            this.userDetails.card == null
        // Checked first, so a missing organization sends only Resumed, whatever else is filled.
        when {
            organizationNotFilled -> { //organization not yet filled
                send(ViewEffect.Resumed)
            }

            workEmailNotFilled.not().or(idNotFilled.not()) -> {
                when {
                    // When both work email and identification are set, the work email case wins.
                    workEmailNotFilled.not() && cardAddressNotFilled -> {
                        send(ViewEffect.Refreshed)
                        send(ViewEffect.Started)
                        send(ViewEffect.Opened)
                    }

                    idNotFilled.not() && cardAddressNotFilled -> {
                        send(ViewEffect.Refreshed)
                        send(ViewEffect.Stopped)
                        send(ViewEffect.Opened)
                    }

                    else -> {
                        send(ViewEffect.Refreshed)
                        if (!workEmailNotFilled) {
                            send(ViewEffect.Started)
                        } else {
                            send(ViewEffect.Stopped)
                        }
                        send(ViewEffect.Back)
                        // the work details status is only checked once the card is filled
                        when {
                            // Confirmed wins; pending navigates only with identification set, and
                            // other statuses send nothing more.
                            userDetails.workDetails?.status == "confirmed" -> {
                                send(ViewEffect.Loaded)
                            }

                            userDetails.userIdentification != null
                                && userDetails.workDetails?.status == "pending" -> {
                                send(ViewEffect.Navigated)
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                // Organization is set but neither work email nor identification is.
                send(ViewEffect.Refreshed)
                send(ViewEffect.Retried)
            }
        }
    }
}
