package onboard

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.card.CardSheetFragment
import app.idverify.WorkIdFragment
import app.onboarding.OnboardProcessBinding
import app.workdetails.WorkDetailsFragment
import app.workemail.WorkEmailAuthFragment
import com.miverix.cashpally.R
import com.miverix.dashboard.DashboardFragment
import com.miverix.dashboard.onboard.OnBoardViewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The KYC progress sheet, second part: work details, work ID, work e-mail and card. Like
 * OnBoardSheet it shows the stored user's done steps, refreshes the user once it is open and
 * opens the screen of an open step; on closing it tells its listener whether every step is done.
 */
class OnBoardSheet2 : HiltViewFragment<OnboardProcessBinding>() {

    /** Told on dismissal whether every step is done (two names, as its openers set it). */
    @JvmField
    var dismissListener: ((Boolean) -> Unit)? = null

    @JvmField
    var dismissed: ((Boolean) -> Unit)? = null

    /** Set when a dialog opened the sheet. */
    @JvmField
    var openedFromDialog = false

    /** Opened on the way to a loan: the steps are asked for before the request. */
    @JvmField
    var isLoan = false

    /** The setter forms the invoice sheet calls. */
    fun setLoan(loan: Boolean) {
        isLoan = loan
    }

    fun setDismissListener(listener: (Boolean) -> Unit) {
        dismissListener = listener
    }

    val viewModel: OnBoardViewModel by viewModels()

    private var refreshed = false

    private var allDone = false

    fun showSheet(manager: FragmentManager) = show(manager, "OnBoardSheet2")

    override fun getLayoutId(): Int = R.layout.sheet_onboard_process

    override fun createBinding(): OnboardProcessBinding = OnboardProcessBinding.inflate(LayoutInflater.from(context))

    override fun onSheetStateChanged(newState: Int) = Unit

    override fun setupViews() {
        binding.btnDone.setOnClickListener { dismiss() }
        binding.btnClear.setOnClickListener { dismiss() }
        binding.btnUploadWorkDetails.setOnClickListener { showStep(WorkDetailsFragment().apply { dismissed = { refreshSteps() } }, "WorkDetailsSheet") }
        binding.btnUploadWorkId.setOnClickListener { showStep(WorkIdFragment().apply { done = { refreshSteps() } }, "WorkIdSheet") }
        binding.btnVerifyWorkEmail.setOnClickListener { showStep(WorkEmailAuthFragment().apply { dismissed = { refreshSteps() } }, "WorkEmailSheet") }
        binding.btnCardAuth.setOnClickListener { showStep(CardSheetFragment(), "CardSheet") }
        if (isLoan) binding.root.findViewById<android.widget.TextView>(R.id.confirm_sheet_body).text ="Finish these steps before you request a loan"
        viewModel.observe(viewLifecycleOwner, state = { state ->
            state.userIdAndToken?.let {
                binding.renderSteps(it.userDetails, 3..6)
                allDone = it.userDetails.stepsDone().all { done -> done }
                if (!refreshed) {
                    refreshed = true
                    viewModel.refresh(it.token)
                }
            }
        }, sideEffect = { binding.renderEffect(it) })
        viewModel.entry()
    }

    private fun showStep(sheet: DialogFragment, tag: String) {
        sheet.show(childFragmentManager, tag)
        (DashboardFragment.openSheets as MutableList<Any>).add(sheet)
    }

    private fun refreshSteps() = viewModel.container.stateFlow.value.userIdAndToken?.let { viewModel.refresh(it.token) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (dismissListener ?: dismissed)?.invoke(allDone)
    }
}
