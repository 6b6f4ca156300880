/*
 * Runs a bottom sheet for searching solbenex entries and adding one. setupViews wires the buttons
 * and search field, passes add taps to the view model through AddSolbenexCoroutine, and collects
 * the view model's SearchState flow to update the list, loading and status views. One adapter is
 * shared by the add handler and the state collector; Empty detaches it from the list and the next
 * Success reattaches it.
 */
package app.solbenex.ui

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.miverix.cashpally.R
import com.miverix.dashboard.loans.solbenex.AddSolbenexViewModel
import app.data.request.AddSolbenexRequest
import app.ext.showFragmentToast
import app.invoice.SearchEditorActionListener
import app.onboarding.SheetAddSolbenexBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddSolbenexSheet : HiltFragmentBase<SheetAddSolbenexBinding>() {
    private val viewModel: AddSolbenexViewModel by viewModels()

    lateinit var onDismiss: () -> Unit

    override fun onSheetStateChanged(newState: Int) {

    }

    // 3 == BottomSheetBehavior.STATE_EXPANDED
    override val sheetState get() = 3

    override fun getLayoutId(): Int = R.layout.sheet_add_solbenex

    override fun setupViews() {
        // The adapter's click handler receives the chosen solbenex and the RequestCallback that
        // will hear whether adding it succeeded.
        val adapter = SolbenexAdapter { solbenex, addingpally ->
            val model = viewModel
            // Throws if the solbenex has no username.
            val request = AddSolbenexRequest(solbenex.solbenexId, solbenex.solbenexUsername!!)
            val flow = model.addSolbenex(request)
            // Launched in the view model's scope, so the add request keeps running if the sheet's
            // view goes away and is cancelled only when the view model is cleared.
            model.viewModelScope.launch {
                AddSolbenexCoroutine(flow, addingpally).run()
            }
        }
        bindingOf().apply {
            btnClose.setOnClickListener(ActionClickListener(this@AddSolbenexSheet, 1))
            btnInvite.setOnClickListener(ActionClickListener(this@AddSolbenexSheet, 2))
            btnProceed.setOnClickListener(ActionClickListener(this@AddSolbenexSheet, 0))

            solbenexList.apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(requireContext())
            }


            matSearch.setOnEditorActionListener(SearchEditorActionListener(this@AddSolbenexSheet, this))

            btnSearch.setOnClickListener { viewModel.searchSolbenex(matSearch.text.toString()); hideKeyboard(it) }
        }

        val flow = viewModel.mutableState
        val lifecycleOwner = viewLifecycleOwner
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels when
        // it falls below, so the binding is only touched while the view is live.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    when(it){
                        is SearchState.Loading -> {

                        }
                        is SearchState.Success -> {
                            // Reattaches the adapter, because the Empty state sets the list's
                            // adapter to null.
                            bindingOf().solbenexList.adapter = adapter
                            setLoadingVisible(false)
                            // An empty result keeps whatever the adapter already holds and only
                            // shows the search status view.
                            if (it.pallies.isNotEmpty()) {
                                adapter.pallies = it.pallies
                                adapter.notifyDataSetChanged()
                            } else {
                                setSearchStatusVisible(true)
                            }
                        }
                        is SearchState.Idle -> {
                            this@AddSolbenexSheet.showFragmentToast("Search box cannot be is empty")
                        }
                        is SearchState.Empty -> {
                            // Empty resets the sheet: it clears the query and items, detaches the
                            // adapter, shows the loading view and hides the status view.
                            bindingOf().matSearch.setText("")

                            adapter.pallies.clear()
                            adapter.notifyDataSetChanged()

                            bindingOf().solbenexList.adapter=null

                            setLoadingVisible(true)

                            setSearchStatusVisible(false)
                        }
                        is SearchState.Failed -> {
                            setLoadingVisible(false)

                            // A cause of "404" counts as no match and shows the status view; any
                            // other cause text is shown as a toast.
                            when (it.cause) {
                                "404" -> {
                                    setSearchStatusVisible(true)
                                }
                                else -> {
                                    this@AddSolbenexSheet.showFragmentToast(it.cause)
                                }
                            }
                        }

                    }
                }
            }
        }
        
    }

    override fun createBinding(): SheetAddSolbenexBinding = SheetAddSolbenexBinding.bind(onCurrentFragment())

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not applied.
     */
    private fun onCurrentFragment() = LayoutInflater.from(context).inflate(R.layout.sheet_add_solbenex, null, false)




    private fun setSearchStatusVisible(isVisible: Boolean){
        bindingOf().searchStatus.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun setLoadingVisible(isVisible: Boolean){
        bindingOf().loading.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun bindingOf() = binding as SheetAddSolbenexBinding
}
