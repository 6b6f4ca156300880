/*
 * Each sheet button gets an ActionClickListener with an index from 0 to 4, and every state from
 * the view model redraws the three steps for the stored user. The first state that carries a user
 * triggers one backend refresh, guarded by refreshed; later refreshes come from stepDone when a
 * step sheet finishes. Step sheets open on the child fragment manager and are recorded in
 * DashboardFragment.openSheets. The selfie step leads into the ID step, and the bank step links a
 * bank first when the user has none.
 */
package onboard

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.addbank.checkaccount.ConfirmBankFragment
import app.idverify.IdUploadFragment
import app.idverify.SelfieSheetFragment
import app.onboarding.OnboardProcessBinding
import com.miverix.cashpally.R
import com.miverix.dashboard.DashboardFragment
import com.miverix.dashboard.loans.banking.BankingAuthSheet
import com.miverix.dashboard.onboard.OnBoardViewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The KYC progress sheet, first part: selfie, government ID and payout bank. It shows which are
 * done for the stored user, refreshes the user from the backend once it is open, and opens the
 * screen of an open step.
 */
class OnBoardSheet : HiltSheetFragment<OnboardProcessBinding>() {

    /** Told true when the user is done here (the Done button). */
    @JvmField
    var resultCallback: @JvmSuppressWildcards ((Boolean) -> Unit)? = null

    /** Opened on the way to a loan: the steps are asked for before the request. */
    @JvmField
    var isLoan = false

    /**
     * The view model is scoped to this sheet, so it lives only as long as the sheet does.
     */
    val viewModel: OnBoardViewModel by viewModels()

    /**
     * The flag lives in the instance and is not saved, so a recreated sheet refreshes once more.
     */
    private var refreshed = false

    /**
     * setupViews reads isLoan, so configure must run before the sheet's views are set up or the
     * loan text is not shown.
     */
    fun configure(isLoan: Boolean, callback: (Boolean) -> Unit) {
        this.isLoan = isLoan
        resultCallback = callback
    }

    fun showSheet(manager: FragmentManager) = show(manager, "OnBoardSheet")

    fun open(manager: FragmentManager) = showSheet(manager)

    override fun getLayoutId(): Int = R.layout.sheet_onboard_process

    override fun createBinding(): OnboardProcessBinding = OnboardProcessBinding.inflate(LayoutInflater.from(context))

    override fun onSheetStateChanged(newState: Int) = Unit

    override fun setupViews() {
        binding.btnDone.setOnClickListener(ActionClickListener(this, 0))
        binding.btnClear.setOnClickListener(ActionClickListener(this, 1))
        binding.btnBankingAuth.setOnClickListener(ActionClickListener(this, 2))
        binding.btnUploadId.setOnClickListener(ActionClickListener(this, 3))
        binding.btnUploadSelfie.setOnClickListener(ActionClickListener(this, 4))
        // Without isLoan the body keeps the text from the layout.
        if (isLoan) binding.root.findViewById<android.widget.TextView>(R.id.confirm_sheet_body).text ="Finish these steps before you request a loan"
        viewModel.observe(viewLifecycleOwner, state = { state ->
            state.userIdAndToken?.let {
                // The range 0..2 covers exactly the three steps of this sheet: selfie, ID and
                // bank.
                binding.renderSteps(it.userDetails, 0..2)
                // The stored user is shown first, then refreshed from the backend once.
                if (!refreshed) {
                    refreshed = true
                    viewModel.refresh(it.token)
                }
            }
        }, sideEffect = { binding.renderEffect(it) })
        // entry runs after the observer is registered, so states it produces already reach the
        // observer.
        viewModel.entry()
    }

    /**
     * Every step sheet passes through here, so it is both shown on this sheet's child manager and
     * added to DashboardFragment.openSheets.
     */
    private fun showStep(sheet: androidx.fragment.app.DialogFragment, tag: String) {
        sheet.show(childFragmentManager, tag)
        (DashboardFragment.openSheets as MutableList<Any>).add(sheet)
    }

    /** The stored user and token the sheet shows; a finished step refreshes them from the backend. */
    private val user get() = viewModel.container.stateFlow.value.userIdAndToken

    private fun stepDone() {
        // With no user in the state yet, a finished step refreshes nothing.
        user?.let { viewModel.refresh(it.token) }
    }

    /** A user without bank details links the bank first; the confirm sheet then shows the linked account. */
    fun showBankVerificationDialog() {
        // A null user also takes this branch. After the bank is linked, the user is refreshed and
        // the confirm sheet opens.
        if (user?.userDetails?.bankDetails == null) {
            BankingAuthSheet().apply { linked = { stepDone(); showConfirmBank() } }.show(childFragmentManager, "BankingAuthSheet")
        } else {
            showConfirmBank()
        }
    }

    /**
     * Dismissing the confirm sheet refreshes the user whether or not anything changed.
     */
    private fun showConfirmBank() = showStep(ConfirmBankFragment().apply { onDismiss = { stepDone() } }, "ConfirmBankSheet")

    /**
     * The ID sheet gets the user as it is at this moment, which may be null.
     */
    fun showIdSheet() = showStep(IdUploadFragment().apply { userIdAndToken = user; done = { stepDone() } }, "IdUploadSheet")

    /** The selfie is kept on the phone and sent with the ID, so the ID sheet follows it. */
    fun showSelfieSheet() = showStep(SelfieSheetFragment().apply { done = { showIdSheet() } }, "SelfieSheet")

    companion object {
        const val SENTINEL = 0
    }
}
