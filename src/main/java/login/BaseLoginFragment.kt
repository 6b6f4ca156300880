/*
 * Connects the log-in screen to Hilt exactly as the forgot-password base does, through
 * LoginInjector. It also maps BaseFragment's template hooks onto this screen's abstract methods:
 * creating the binding goes to inflateBinding, observing the view model to useViews, and
 * navigating up to closeScreen. A subclass supplies only those three, and the base decides when
 * each one runs.
 */
package login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.login.LoginInjector
import app.ui.BaseFragment
import com.miverix.login.LoginFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.FragmentLoginBinding

/**
 * Hilt base of the log-in screen: the component injects it once on attach and supplies its view
 * model; back closes the screen, and the screen wires its views in useViews.
 */
abstract class BaseLoginFragment : BaseFragment<FragmentLoginBinding>(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards against a second injection when both onAttach overloads run for the same attach.
     */
    private var injected = false

    abstract fun closeScreen()
    abstract fun useViews()
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding

    /**
     * The base fragment calls this whenever it needs a binding, so inflateBinding must return a
     * new binding for the inflater and container it is given.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = inflateBinding(inflater, container)

    /**
     * useViews runs wherever BaseFragment calls observeViewModel, so view wiring and observers are
     * set up at the same point.
     */
    override fun observeViewModel() = useViews()

    override fun navigateUp() = closeScreen()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Null only before any attach. After a detach, the wrapper made earlier keeps being
        // returned.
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
        // Rejects a re-attach to a different activity than the one the current wrapper came from.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    /**
     * Inflation goes through a context wrapped around the parent inflater's context, so the
     * inflated views also see the fragment component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injection, so an injection that throws is not retried on
            // this instance.
            injected = true
            (generatedComponent() as LoginInjector).injectLoginFragment(this as LoginFragment)
        }
    }
}
