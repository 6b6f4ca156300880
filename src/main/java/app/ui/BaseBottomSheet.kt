/*
 * Base for bottom sheet dialogs backed by a view binding: subclasses supply the binding, layout
 * id, view setup and a handler for sheet state changes. onCreateDialog builds the dialog, installs
 * a show listener built from the behavior and this sheet, and forwards every behavior state change
 * to onSheetStateChanged. onCreateView then attaches the user-interaction callback to that dialog
 * and creates the binding, and onViewCreated finally calls setupViews. A loading sheet can be
 * toggled, and a helper hides the keyboard for a given view.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.ext.attachUserInteractionCallback
import app.sheet.LoadingSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet<B : ViewBinding> : BottomSheetDialogFragment() {

  private var _binding: B? = null

  /**
   * Throws if read before onCreateView has stored the binding.
   */
  val binding: B get() = requireNotNull(_binding)

  @LayoutRes abstract fun getLayoutId(): Int

  abstract fun onSheetStateChanged(newState: Int)

  /** The state the sheet opens in; the sheets open expanded unless they say otherwise. */
  open val sheetState: Int get() = BottomSheetBehavior.STATE_EXPANDED

  abstract fun createBinding(): B

  /**
   * Must be assigned before showLoadingSheet runs; reading it unset throws inside that method's
   * try, where the exception is swallowed and nothing is shown.
   */
  lateinit var loadingSheet: LoadingSheet


  fun showLoadingSheet(showLoading: Boolean) {
    try {
      println("LoadingSheet Tag: ${loadingSheet.tagName}")

      if (showLoading) loadingSheet.show(childFragmentManager, loadingSheet.tagName)
      else loadingSheet.dismiss()
    } catch (e: Exception) {
      // failures while showing or dismissing are ignored
    }
  }




  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme).apply {
      behavior.apply {
        setOnShowListener(BottomSheetShowListener(behavior, this@BaseBottomSheet))

        this.addBottomSheetCallback(
          object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
              onSheetStateChanged(newState)
            }
          })

      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The dialog already exists here because a dialog fragment creates it through onCreateDialog
    // before onCreateView.
    this.dialog?.attachUserInteractionCallback(requireActivity())
    _binding = createBinding()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
  }

  abstract fun setupViews()




  fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Passing 0 as flags requests no special hide behaviour.
    imm.hideSoftInputFromWindow(view.windowToken, defaultValue)
  }



  companion object {
    const val defaultValue = 0
  }
}
