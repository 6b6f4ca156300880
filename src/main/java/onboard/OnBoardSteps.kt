/*
 * Turns a user's details into seven done flags and renders them onto the shared sheet layout,
 * which both KYC sheets use with different index ranges. The rows, ticks and buttons lists below
 * are matched to the flags by position, so their order must follow stepsDone.
 */
package onboard

import android.view.View
import app.ext.showSnackbar
import app.onboarding.OnboardProcessBinding
import com.miverix.cashpally.R
import com.miverix.domain.responseentities.auth.ResponseRegister

/**
 * The KYC steps in the sheet's order (selfie, government ID, payout bank, work details, work ID,
 * work e-mail, card) and whether the stored user has done each, by the same rules the onboarding
 * checks of OnBoardViewModel and SecondProcessCoroutine use.
 */
internal fun ResponseRegister.UserDetails.stepsDone(): List<Boolean> = listOf(
    selfie != null,
    govtId != null,
    bankDetails?.status == "verified",
    workDetails?.organization != null,
    userIdentification != null,
    workDetails?.email != null,
    card != null,
)

/** Shows the rows of [steps] (indexes into [stepsDone]) with a tick for a done step and the step's button for an open one. */
internal fun OnboardProcessBinding.renderSteps(user: ResponseRegister.UserDetails, steps: IntRange) {
    // For example, a user with a selfie, a government ID and a bank status of exactly "verified"
    // gets three true flags, and the bar shows 3 of 7; any other bank status, or no bank details,
    // counts as open.
    val done = user.stepsDone()
    val rows = listOf(layUploadSelfie, layUploadGovtId, layBankAuthentication, layUploadWorkDetails,
        layUploadWorkId, layVerifyWorkEmail, layCardAuthentication)
    val ticks = listOf(tick1, tick2, tick3, tick4, tick5, tick6, tick7)
    val buttons = listOf(btnUploadSelfie, btnUploadId, btnBankingAuth, btnUploadWorkDetails,
        btnUploadWorkId, btnVerifyWorkEmail, btnCardAuth)
    // Rows outside the range are hidden, yet ticks and buttons are still set for all seven steps.
    rows.forEachIndexed { i, row -> row.visibility = if (i in steps) View.VISIBLE else View.GONE }
    ticks.forEachIndexed { i, tick -> tick.visibility = if (done[i]) View.VISIBLE else View.GONE }
    buttons.forEachIndexed { i, button -> button.visibility = if (done[i]) View.GONE else View.VISIBLE }
    onboardingProgress.max = done.size
    onboardingProgress.progress = done.count { it }
}

/** The sheet's side effects that both sheets show the same way: the spinner and an error. */
internal fun OnboardProcessBinding.renderEffect(effect: ViewEffect) {
    // Any effect other than these two is ignored here.
    when (effect) {
        is ViewEffect.Loading -> root.findViewById<View>(R.id.loading_bg).visibility =
            if (effect.show) View.VISIBLE else View.GONE
        is ViewEffect.Toast2 -> root.showSnackbar(effect.error)
        else -> Unit
    }
}
