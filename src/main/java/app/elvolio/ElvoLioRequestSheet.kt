/*
 * Shows one loan's vouch requests as a paged list in a sheet. The caller must set token, loanId
 * and onDismiss before setupViews runs. setupViews copies the two ids into the view model, then
 * submits its paging stream to the adapter within the view lifecycle. A load-state listener on the
 * source's refresh state switches the spinner, the error toast and the empty view.
 */
package app.elvolio

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.ext.gone
import app.ext.showFragmentToast
import app.ext.visible
import app.loans.history.LoadingFooterAdapter
import app.ui.BaseBottomSheet
import com.miverix.dashboard.loans.vouch.ElvoLioViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.onboarding.ElvoLioRequestsSheetBinding

@AndroidEntryPoint
class ElvoLioRequestSheet : HiltFragment<ElvoLioRequestsSheetBinding>() {

    private val viewModel: ElvoLioViewModel by viewModels()
    private val adapter = VouchRequestsAdapter()
    /**
     * The send button calls this, so tapping it before the property is assigned throws.
     */
    lateinit var onDismiss: () -> Unit
    @JvmField var token: String = ""
    @JvmField var loanId: String = ""

    override fun setupViews() {
        // Initialize ViewModel parameters
        viewModel.apply {
            // These are copied before the collection below begins, so the view model holds them
            // when getLoanVouches is called.
            this.loanId = this@ElvoLioRequestSheet.loanId
            this.token = this@ElvoLioRequestSheet.token
        }

        with(binding) {
            // RecyclerView setup
            listElvoLioRequests.adapter = adapter.withLoadStateFooter(LoadingFooterAdapter(adapter::retry))
            loading.visibility = View.VISIBLE
            btnClose.setOnClickListener { dismiss() }
        }
        binding.btnSendRequest.setOnClickListener {
            // The caller's callback runs before the sheet is dismissed.
            onDismiss()
            dismiss()
        }

        // Load data and observe changes
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                // collectLatest drops an older PagingData still being submitted when a newer one
                // arrives.
                viewModel.getLoanVouches().collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }

            // Only refresh is handled here. Append states are shown by the footer adapter.
            adapter.addLoadStateListener { loadState ->

                when (loadState.source.refresh) {
                    is LoadState.Loading -> binding.loading.visible()
                    is LoadState.Error -> {
                        binding.loading.gone()
                        // If the error has no localized message, its toString is shown instead.
                        showFragmentToast((loadState.source.refresh as LoadState.Error).error.let { it.localizedMessage ?: it.toString() })
                    }

                    is LoadState.NotLoading -> {
                        binding.loading.gone()
                        // The empty view appears only when the refresh finished with zero items.
                        binding.layNoItem.visibility = if (adapter.itemCount == DEFAULT_INDEX) View.VISIBLE else View.GONE
                    }
                }

            }
        }
    }


    override fun onSheetStateChanged(newState: Int) {}

    override fun createBinding(): ElvoLioRequestsSheetBinding {
        return ElvoLioRequestsSheetBinding.inflate(LayoutInflater.from(context))
    }

    override val sheetState: Int get() = 3

    override fun getLayoutId(): Int = com.miverix.cashpally.R.layout.sheet_elvolio_requests

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
