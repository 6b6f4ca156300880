/*
 * Shows the user's finished loans as a paged list grouped under date headers, and opens a detail
 * sheet when a loan is tapped. The view model is asked for the user's details first. Its state
 * stores them here and triggers an active-state check. Its side effects either restart paging or
 * swap the list for a not-activated layout. Paged data from the view model is fed into the
 * adapter, and a load-state listener drives the spinner, the error snackbar and the empty-history
 * view.
 */
package app.loans.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.ext.hideView
import app.ext.showSnackbar
import app.ext.showView
import app.loan.ui.LoanActivitySheet
import app.loan2.UserIdAndToken
import app.onboarding.FragmentLoanHistoryBinding
import app.ui.RegistrationViewModel
import com.miverix.dashboard.DashboardFragment
import com.miverix.dashboard.loans.LoanFragment
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

class LoanHistoryFragment : BindingHiltFragment<FragmentLoanHistoryBinding>() {

    private val viewModel by viewModels<LoanHistoryViewModel>()

    private lateinit var userDetails: UserIdAndToken

    /**
     * The tap handler reads userDetails, so a state with non-null user details must arrive before
     * any item is tapped. The opened sheet is also added to DashboardFragment.pendingCallbacks.
     */
    private val pagingAdapter = LoanHistoryAdapter { loan ->
            val sheet = LoanActivitySheet(
                loan.loan.loanId,
                userDetails,
            )
        childFragmentManager.let { sheet.show(it, "LoanActivitySheet") }
        DashboardFragment.pendingCallbacks.add(sheet)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoanHistoryBinding {

        return FragmentLoanHistoryBinding.inflate(inflater, container, false)

    }

    override fun getViewModel(): RegistrationViewModel {
        return viewModel
    }

    override fun observeViewModel() {
        // Details are requested before observing, so the state handler below receives them and can
        // assign userDetails.
        viewModel.getUserDetails()

        viewModel.observe(viewLifecycleOwner, state = { state ->
            state.userDetails?.let { userDetails ->
                this.userDetails = userDetails
                viewModel.checkActiveState(userDetails)
            }
        }, sideEffect = { effect ->
            if (effect is HistoryAction.Retry) {
                // Retry restarts paging from the first page. Reload instead hides the list and
                // shows the not-activated layout.
                pagingAdapter.refresh()
            } else if (effect is HistoryAction.Reload) {
                binding.layNotActivated.showView()
                binding.loanListHistory.hideView()
            }
        })

        // The footer shows the append load state, and its button calls the adapter's retry for a
        // failed page.
        val concatAdapter = pagingAdapter.withLoadStateFooter(
            LoadingFooterAdapter(pagingAdapter::retry)
        )
        binding.loanListHistory.adapter = concatAdapter


        // The spinner starts visible, and only the refresh branches of the load-state listener
        // hide it.
        binding.loading.visibility = View.VISIBLE

        // collectLatest cancels a pending submitData when newer PagingData arrives, and the
        // collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flowLoans().collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        pagingAdapter.addLoadStateListener { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Loading -> binding.loading.showView()
                is LoadState.Error -> {
                    binding.loading.hideView()
                    // A message of "0" is the Throwable that LoanHistorySource returns when the
                    // token is empty.
                    val msg = refresh.error.localizedMessage ?: refresh.error.toString()
                    // "0" is the missing-token error, which is not shown
                    if (msg != "0") {
                        binding.root.showSnackbar(msg)
                    }
                }
                is LoadState.NotLoading -> {
                    binding.loading.hideView()
                    // Date headers count as items, so the empty view shows only when a finished
                    // refresh produced no headers or loans.
                    binding.noLoanHistory.visibility =
                        if (pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun navigateUp() {
        try {
            // If going back throws, the hosting activity is finished instead.
            LoanFragment.goBack()
        } catch (e: Exception) {
            requireActivity().finish()
            e.printStackTrace()
        }
    }

}
