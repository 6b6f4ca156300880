/*
 * Shows a bottom sheet whose list pages through a loan's activity. The ids from the constructor
 * are passed to the view model in setupViews, and a pager built on LoanStateProvider feeds the
 * list adapter. A listener on the adapter's refresh state drives the spinner, an error snackbar
 * and the empty-history text.
 */
package app.loan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBinding
import app.ext.hideView
import app.ext.showSnackbar
import app.ext.showView
import app.loan2.UserIdAndToken
import app.loans.history.LoadingFooterAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miverix.cashpally.R
import com.miverix.cashpally.databinding.SheetLoanActivityBinding
import com.miverix.dashboard.loans.loanactivity.LoanActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing a loan's activity page by page, for the loanId and userIdAndToken it is
 * built with. A sheet that Android builds again (a turned phone) has neither and keeps what its
 * view model holds.
 */
class LoanActivitySheet() : BaseHiltFragment<SheetLoanActivityBinding>() {

    /**
     * Sets both lateinit properties together; the guard in setupViews checks only loanId before it
     * reads both.
     */
    constructor(loanId: String, userIdAndToken: UserIdAndToken) : this() {
        this.loanId = loanId
        this.userIdAndToken = userIdAndToken
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    private val viewModel by viewModels<LoanActivityViewModel>()

    lateinit var loanId: String
    lateinit var userIdAndToken: UserIdAndToken

    /**
     * Each sheet has one adapter, and the footer set up in setupViews calls this same adapter's
     * retry.
     */
    var paymentHistoryAdapter = LoanActivityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme2)
    }

    override fun createBinding(): SheetLoanActivityBinding =
        SheetLoanActivityBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        val binding = this.binding

        // A rebuilt sheet has no loanId, so this step is skipped and the view model keeps the
        // values it already holds.
        if (::loanId.isInitialized) {
            viewModel.token = loanId
            viewModel.userId = userIdAndToken.token
        }

        binding.loanActivityList.adapter = paymentHistoryAdapter.withLoadStateFooter(LoadingFooterAdapter(paymentHistoryAdapter::retry))

        // Shown before the first load state arrives, so the spinner is visible from the start.
        binding.loading.visibility = View.VISIBLE

        binding.btnClear.setOnClickListener { dismiss() }

        // Collection runs in the view's lifecycle scope and stops with the view, while cachedIn
        // keeps loaded pages in the view model's scope. collectLatest drops an unfinished submit
        // when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            Pager(PagingConfig(pageSize = 20),
                pagingSourceFactory = LoanStateProvider(viewModel)).flow.cachedIn(viewModel.viewModelScope).collectLatest {
                paymentHistoryAdapter.submitData(it)
            }
        }

        paymentHistoryAdapter.addLoadStateListener {
            // Only the source's refresh state is read, so append loads and their errors appear in
            // the footer, not here.
            when (val state = it.source.refresh) {
                is LoadState.Loading -> binding.loading.showView()
                is LoadState.Error -> {
                    binding.loading.hideView()
                    // Falls back to toString when the error has no localized message.
                    binding.root.showSnackbar(state.error.localizedMessage ?: state.error.toString())
                }

                is LoadState.NotLoading -> {
                    binding.loading.hideView()
                    // Checked only once a refresh has finished: zero items shows the no-history
                    // text, and any item hides it.
                    binding.noHistory.visibility =
                        if (paymentHistoryAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }


    override fun onSheetStateChanged(newState: Int) {
    }

    // 3 = BottomSheetBehavior.STATE_EXPANDED
    override val sheetState: Int get() = 3

    override fun getLayoutId(): Int = R.layout.sheet_loan_activity
}
