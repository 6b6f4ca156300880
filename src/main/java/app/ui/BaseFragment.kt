/*
 * Base for navigation-hosted fragments with a view binding. onCreateView stores the binding and
 * onDestroyView drops it before the view goes. onViewCreated installs back handling, calls the
 * subclass's observeViewModel, then observes five event streams of the view model, each with its
 * own EventObserver tagged 0 to 4, all tied to the view lifecycle. Back presses go to navigateUp
 * while a previous back-stack entry exists. Helpers hide the keyboard, show a snackbar on the
 * activity's content view and toggle an optional loading sheet.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ext.showSnackbar
import app.sheet.LoadingSheet
import app.ui.RegistrationViewModel as BaseViewModel

open abstract class BaseFragment<viewBinding: ViewBinding>: Fragment() {
  private var _binding: viewBinding? = null
  @JvmField var loadingSheet: LoadingSheet? = null
  abstract fun getViewModel(): BaseViewModel
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
   */
  val binding: viewBinding get() = requireNotNull(_binding)
  abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): viewBinding

  fun hideKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = requireActivity().currentFocus
    view?.let {
      // Does nothing when no view in the activity currently has focus.
      imm.hideSoftInputFromWindow(it.windowToken, defaultValue)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = this.createBinding(inflater,container)
    return binding.root
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Bound to viewLifecycleOwner, so the callback goes away with the view; enabled from the
    // start, it sends back presses to navigateUp, and passes them on when nothing is below.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (findNavController().previousBackStackEntry == null) {
            // Disabling this callback first lets the dispatcher's onBackPressed reach the next
            // callback or the activity's default instead of looping back here. Re-enabling it
            // keeps it active for later presses.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
          } else {
            navigateUp()
          }
        }
      })
    observeViewModel()
    val viewModel = getViewModel()
    viewModel.navigation.observe(viewLifecycleOwner, EventObserver(this, 0))
    viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver(this, 1))
    viewModel.booleanEvent.observe(viewLifecycleOwner, EventObserver(this, 2))
    viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(this, 3))
    viewModel.dialogDataEvent.observe(viewLifecycleOwner, EventObserver(this, 4))

  }
  abstract fun observeViewModel()

  fun showSnackbar(message: String){
    requireActivity().findViewById<View>(android.R.id.content).showSnackbar(message)

  }

  open fun navigateUp() {
    findNavController().navigateUp()
  }

  open fun showLoadingSheet(showLoading: Boolean) {
    loadingSheet?.let {
      try {
        // showNow commits the transaction at once, so isAdded is already true for a later dismiss.
        // A null loadingSheet skips the whole block, and any exception is printed, not rethrown.
        if(showLoading) it.showNow(childFragmentManager, it.tagName)
        else{
          // Dismissing only when added skips sheets that were never shown or have already been
          // removed.
          if (it.isAdded) {
            it.dismiss()
          }
        }
      }catch (ex: Exception){
        ex.printStackTrace()
      }

    }
  }

  companion object{
    const val defaultValue = 0
  }

}
