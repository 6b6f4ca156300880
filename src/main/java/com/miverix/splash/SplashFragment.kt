/*
 * Inflates the splash layout into a bare binding and hands the base fragment its view model; the
 * routing decision lives entirely in SplashViewModel.
 */
package com.miverix.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.RegistrationViewModel
import app.ui.base2.BaseHiltFragment
import com.miverix.cashpally.R

/**
 * The start destination: shows the app's name while SplashViewModel decides between log-in and
 * the intro, and navigates there.
 */
class SplashFragment : BaseHiltFragment<ViewBinding>() {
    /**
     * Scoped to this fragment and created on first access, which runs SplashViewModel's init and
     * starts the check.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun getViewModel(): RegistrationViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_splash, container, false)
        // ViewBinding has a single method, so this lambda only returns the root; no child views
        // are bound.
        return ViewBinding { root }
    }

    override fun observeViewModel() {}
}
