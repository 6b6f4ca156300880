/*
 * Connects the create-PIN sheet to Hilt and to the hooks of BaseBottomSheet. The base's setup,
 * sheet-state and opening-state hooks are passed on to the abstract onViewCreated,
 * onDismissAnimated and getLayoutStyle, and the layout is always sheet_create_pin. Each attach
 * first builds a context wrapper around the base context, then has the component inject the
 * fragment through CreatePinInjector. A flag limits injection to one run per instance, although
 * both onAttach overloads reach it.
 */
package app.ui.pin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.BaseBottomSheet
import com.miverix.cashpally.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the create-PIN sheet: the component injects it once on attach and supplies its
 * view model; the sheet wires its views in onViewCreated and hears its state changes in
 * onDismissAnimated.
 */
abstract class PinBottomSheet : BaseBottomSheet<ViewBinding>(), GeneratedComponentManager<Any> {
    /**
     * Null until an attach, or a getContext call made while a base context exists. Once set it is
     * kept, and getContext returns it from then on, even after the base context is gone.
     */
    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    abstract fun onViewCreated()
    abstract fun onDismissAnimated(position: Int)

    /** The state the sheet opens in (BottomSheetBehavior's STATE_ values). */
    abstract fun getLayoutStyle(): Int

    /**
     * A getter, so the subclass is asked again on every read rather than once.
     */
    override val sheetState: Int get() = getLayoutStyle()

    override fun setupViews() = onViewCreated()

    override fun onSheetStateChanged(newState: Int) = onDismissAnimated(newState)

    override fun getLayoutId(): Int = R.layout.sheet_create_pin

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && contextWrapper == null) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ac.a_2.a(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper is read before ensureContextWrapper runs, so this compares the activity with
        // the one from an earlier attach.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            // Set before the cast and the call, so a second attach skips injection. The cast to
            // CreatePinFragment throws ClassCastException for any other subclass.
            injected = true
            (generatedComponent() as CreatePinInjector).injectCreatePinFragment(this as CreatePinFragment)
        }
    }
}
