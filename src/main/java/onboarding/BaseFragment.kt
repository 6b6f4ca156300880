/*
 * Maps the app base fragment's hooks onto the intro screen's own: createBinding goes to
 * inflateBinding, observeViewModel to setupViews and navigateUp to onBackPressed. A subclass
 * implements only those four.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.RegistrationViewModel

/**
 * Base of the intro screen: its binding, view setup and back press, on the app's base fragment
 * (which observes the view model's navigation and messages).
 */
abstract class BaseFragment : app.ui.BaseFragment<ViewBinding>() {
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun provideViewModel(): RegistrationViewModel

    abstract fun setupViews()

    abstract fun onBackPressed()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateBinding(inflater, container)

    /**
     * Views are therefore wired at the point where the base would observe the view model.
     */
    override fun observeViewModel() = setupViews()

    override fun navigateUp() = onBackPressed()
}
