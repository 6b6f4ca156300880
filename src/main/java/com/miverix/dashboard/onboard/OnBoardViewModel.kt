/*
 * ViewModel that keeps onboarding state in an Orbit container and tells the UI, through side
 * effects, where the user is in onboarding. Every public method runs inside an Orbit intent and
 * loads the user's credentials and details with getSynchro on GetTokenAndUserIdUseCase. refresh
 * and entry write those details into a fresh OnBoardState. firstProcess leaves the state as it is
 * and only posts side effects.
 */
package com.miverix.dashboard.onboard

import android.content.Context
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.RefreshUserUseCase
import app.ui.RegistrationViewModel
import com.miverix.cashpally.R
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoReference
import app.loan3.MaxLoanRequester
import onboard.OnBoardState
import onboard.ViewEffect
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.io.File

class OnBoardViewModel(
    val getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    private val sendMonoUseCase: LoanRepoReference,
    private val getMaxLoanUseCase: MaxLoanRequester,
    val authenticateCardUseCase: LogoutUseCase,
    private val context: Context
) : RegistrationViewModel(), ContainerHost<OnBoardState, ViewEffect> {

    /**
     * Starts from a default OnBoardState and is exposed to Orbit through the container override.
     */
    private val stateFlow: Container<OnBoardState, ViewEffect> =
        container(OnBoardState())

    /**
     * Empty is posted before any work and Finished after it, so the UI sees a start and an end
     * even when the state is left unchanged.
     */
    fun refresh(token: String, restart: Boolean = false) {
        intent {
            postSideEffect(ViewEffect.Empty.instance)
            val updated = getSynchro(refreshUserUseCase(token)).isSuccessful
            val details = getSynchro(getTokenAndUserIdUseCase.invoke())
            // If the refresh call is unsuccessful and restart is false, the freshly fetched
            // details are thrown away and the old state stays.
            if (updated || restart) {
                reduce {
                    OnBoardState(details)
                }
            }
            postSideEffect(ViewEffect.Finished.instance)
        }
    }

    fun entry() {
        intent {
            val userCred = getSynchro(getTokenAndUserIdUseCase.invoke())
            reduce {
                OnBoardState(userCred)
            }
        }
    }

    /**
     * Checks the selfie, then the government ID, then bank verification, and only the first
     * missing item decides the side effects.
     */
    fun firstProcess() {
        intent {
            val userCred = getSynchro(getTokenAndUserIdUseCase.invoke())
            // A selfie counts as uploaded when the server has one or a local capture exists
            val selfieUploaded = userCred.userDetails.selfie != null || File(
                (context.externalMediaDirs.firstOrNull()?.let {
                    // Uses a folder named after the app inside the first external media directory,
                    // creating it if needed.
                    File(
                        it,
                        context.resources.getString(R.string.app_name)
                    ).also { directory -> directory.mkdirs() }
                }?.takeIf { it.exists() } ?: context.filesDir.also {
                    File(
                        it,
                        "cache/images"
                    ).mkdirs()
                }).absolutePath + "/selfie.png"
            ).exists()
            val govtUploaded = userCred.userDetails.govtId != null
            // A missing bankDetails or any status other than exactly "verified" counts as not
            // done.
            val accountUploaded = userCred.userDetails.bankDetails?.status == "verified"
            // For example, with no selfie and no government ID only Verified is posted, because
            // the first false check wins.
            when {
                !selfieUploaded -> postSideEffect(ViewEffect.Verified.instance)
                !govtUploaded -> {
                    postSideEffect(ViewEffect.Finished.instance)
                    postSideEffect(ViewEffect.Paused.instance)
                }
                !accountUploaded -> {
                    postSideEffect(ViewEffect.Finished.instance)
                    postSideEffect(ViewEffect.Empty.instance)
                    postSideEffect(ViewEffect.Next.instance)
                }
                else -> {
                    postSideEffect(ViewEffect.Finished.instance)
                    postSideEffect(ViewEffect.Empty.instance)
                    postSideEffect(ViewEffect.Completed.instance)
                }
            }
        }
    }

    /**
     * Orbit's intent, reduce and postSideEffect calls in this class work through this property.
     */
    override val container: Container<OnBoardState, ViewEffect>
        get() = stateFlow

}
