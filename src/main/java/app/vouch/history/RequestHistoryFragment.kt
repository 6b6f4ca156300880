/*
 * Fragment that shows the user's vouch history as a paged list. observeViewModel starts the
 * history entry intent. Each state that carries userIdAndToken stores the details and runs
 * checkActiveState, whose effects either refresh the adapter or swap the list for the
 * not-activated layout. A Pager builds a VouchHistorySource from the view model's query values and
 * feeds pages to the adapter, and a load-state listener drives the spinner, error snackbar and
 * empty view. Tapping an entry opens a ZenneVexSheet for its borrower.
 */
package app.vouch.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.miverix.dashboard.DashboardFragment
import com.miverix.dashboard.requests.RequestsFragment
import com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel
import app.databinding.RequestHistoryBinding
import app.loan2.UserIdAndToken
import app.ui.RegistrationViewModel
import app.dialogs.RequestHistoryActivateListener
import history.RequestHistoryEffect as VouchHistoryEffect
import zennevex.BooleanNoOpAction
import zennevex.ZenneVexSheet
import app.ext.hideView
import app.ext.showSnackbar
import app.ext.showView
import app.loans.history.LoadingFooterAdapter
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class RequestHistoryFragment : HistoryHiltFragment<RequestHistoryBinding>() {
    private val viewModel: RequestHistoryViewModel by viewModels()
    /**
     * Set only from state in observeViewModel. The item click and recheck both read it, so they
     * need a state with userIdAndToken first, or lateinit throws.
     */
    private lateinit var userDetails: UserIdAndToken
    /**
     * Each click builds a new sheet for the entry's borrower username with the current token,
     * shows it, and then registers it in DashboardFragment.pendingCallbacks.
     */
    private val adapter = VouchHistoryAdapter {
        val vouchName = it.borrowerUsername
        val vouchSheet = ZenneVexSheet().apply {
            configure(
                userId = vouchName,
                token = userDetails.token,
                "",
                action = BooleanNoOpAction.INSTANCE as (Boolean) -> Unit
            )
        }
        vouchSheet.show(childFragmentManager, "ZenneVexSheet")
        DashboardFragment.pendingCallbacks.add(vouchSheet)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RequestHistoryBinding.inflate(inflater, container, false)


    override fun navigateUp() {
        try {
            // If going back throws, the activity is finished instead and the exception printed.
            RequestsFragment.goBack()
        } catch (e: Exception) {
            requireActivity().finish()
            e.printStackTrace()
        }
    }

    override fun getViewModel(): RegistrationViewModel = viewModel

    override fun observeViewModel() {
        viewModel.intent { HistoryEntryCoroutine(viewModel)(this) }

        viewModel.observe(
            viewLifecycleOwner,
            state = { state ->
                state.userIdAndToken?.let {
                    userDetails = it
                    viewModel.intent {
                        checkActiveState(this, viewModel, it)
                    }
                }

            },
            sideEffect = { action ->
                when (action) {
                    // refresh() invalidates the current source, and the Pager factory then builds
                    // a new one with the query values checkActiveState just stored.
                    VouchHistoryEffect.UserActivated -> adapter.refresh()
                    VouchHistoryEffect.UserNotActivated -> {
                        binding.layNotActivated.showView()
                        binding.requestListHistory.hideView()
                    }
                }
            }
        )

        // The footer's retry calls adapter.retry after a failed page load.
        binding.requestListHistory.adapter =
            adapter.withLoadStateFooter(LoadingFooterAdapter(adapter::retry))
        // The spinner stays visible until the load-state listener reports NotLoading or Error.
        binding.loading.visibility = View.VISIBLE

        binding.btnActivate.setOnClickListener(RequestHistoryActivateListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            val config = PagingConfig(
                pageSize = 20
            )

            // The factory runs on every invalidation, so each new source picks up the current
            // pendingQuery and appliedQuery. cachedIn ties the paging cache to viewModelScope
            // rather than to the view's lifecycle.
            val pager = Pager(config) {
                VouchHistorySource(viewModel.getVouchHistoryUseCase, viewModel.pendingQuery, viewModel.appliedQuery)
            }.flow.cachedIn(viewModel.viewModelScope)

            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            pager.collectLatest {
                adapter.submitData(it)
            }
        }

        adapter.addLoadStateListener {
            // Only the source's refresh state is watched here; append progress is shown by the
            // footer.
            when (val refresh = it.source.refresh) {
                is LoadState.Loading -> {
                    binding.loading.showView()
                }
                is LoadState.Error -> {
                    binding.loading.hideView()
                    val message = refresh.error.localizedMessage!!
                    // An error whose message is exactly "0" hides the spinner without showing a
                    // snackbar.
                    if (message != "0") binding.root.showSnackbar(message)
                }
                is LoadState.NotLoading -> {
                    binding.loading.hideView()
                    // The empty view shows only after a finished load with zero items, for example
                    // an active user with no history.
                    binding.noRequestHistory.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE
                        else View.GONE
                }

            }

        }
    }

    /** Checks the user's state again (after the onboarding sheet); an active user's history reloads. */
    fun recheck() {
        viewModel.intent { checkActiveState(this, viewModel, userDetails) }
    }

    companion object {
        /** The tab's index in the requests pager (the activate listener reads it). */
        const val DEFAULT_INDEX = 1
    }
}
