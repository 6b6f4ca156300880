/*
 * A Hilt-aware bottom-sheet base that subclasses fill in through four hooks. The fragment's
 * context and inflater are wrapped by its component manager, and view models come from the
 * overridden factory. The binding from createBinding is held only between onCreateView and
 * onDestroyView, and the subclass's onViewCreated() runs once it exists. The dialog takes
 * sheetState() before it shows, and every dismissal reports code 0.
 */
package biometrics

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ext.showSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the fingerprint sheet: the sheet's view models come from the component, its binding
 * lives from createBinding to the view's end, and the sheet opens in the state sheetState gives.
 */
abstract class IdSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Null outside the view's life, so requireBinding throws before onCreateView or after
     * onDestroyView.
     */
    private var sheetBinding: ViewBinding? = null
    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }

    abstract fun createBinding(): ViewBinding
    abstract fun onViewCreated()
    /**
     * A BottomSheetBehavior state constant; STATE_EXPANDED, for example, opens the sheet at full
     * height.
     */
    abstract fun sheetState(): Int
    abstract fun onDismissed(code: Int)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach there is neither a host context nor a wrapper, so null is returned. Once a
        // wrapper exists it keeps being returned, even after the host context is gone.
        if (super.getContext() == null && contextWrapper == null) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is built once, as soon as a host context exists, so every later getContext
        // gives the same instance.
        ensureContextWrapper()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ac.a_2.a(this, super.defaultViewModelProviderFactory)

    fun requireBinding(): ViewBinding = requireNotNull(sheetBinding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The state is set on the behavior before the dialog is returned, so the sheet opens in
        // that state rather than moving to it.
        dialog.behavior.state = sheetState()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sheetBinding = createBinding()
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed(0)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing holds the old view once it is destroyed; the fragment
        // can outlive its view.
        sheetBinding = null
        super.onDestroyView()
    }

    /** The fingerprint prompt's texts; the prompt offers a cancel button, not the device PIN. */
    fun createPromptInfo(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Fingerprint log-in")
        .setSubtitle("Touch the fingerprint sensor")
        .setNegativeButtonText("Cancel")
        .build()
}

/** A snackbar on the given view, as the sheet names its arguments. */
internal fun showSnackbar(view: View, message: String) = view.showSnackbar(message)
