/*
 * Shows the signed-in user's profile and wires its nine action buttons. observeViewModel gives
 * each button a ProfileClickListener with its own index from 0 to 8. It then collects the view
 * model's state while the view lives. Each emission that carries user data copies the token into a
 * field and fills the text views, the selfie image and the cards button. The base
 * ViewBindingHiltFragment gets the view model and binding through the getViewModel and
 * createBinding overrides.
 */
package com.miverix.dashboard.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.onboarding.FragmentProfileBinding
import app.util2.collectInView
import app.util2.loadImage
import dagger.hilt.android.AndroidEntryPoint
import dashboard.profile.ui.ProfileClickListener
import dashboard.profile.ui.ViewBindingHiltFragment

@AndroidEntryPoint
class ProfileFragment : ViewBindingHiltFragment<FragmentProfileBinding>() {
    companion object { const val NONE = 0 }
    private val profileViewModel: ProfileViewModel by viewModels()
    override fun getViewModel(): ProfileViewModel = profileViewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentProfileBinding.inflate(inflater, container, false)

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Public field with no accessors. It is refreshed on every state emission whose userIdAndToken
     * is non-null, and otherwise keeps its last value, which stays null until the first such
     * emission.
     */
    @JvmField
    var token: String? = null

    override fun observeViewModel() {
        with(binding as FragmentProfileBinding) {
            // Each button gets its own listener; the index selects the action
            btnLogout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            btnTranPin.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            btnPassword.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            btnInvite.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
            btnAbout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            btnContact.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
            btnTAndC.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            btnFaq.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))
            btnCards.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))
            profileViewModel.state.collectInView(
                owner = viewLifecycleOwner,
                { it.userIdAndToken?.also { u ->
                    token = u.token
                    val userDetails = u.userDetails
                    with(binding as FragmentProfileBinding) {
                        // The cards button shows only when the user has a card. A null card makes
                        // it GONE, so it takes no layout space, and any other value makes it
                        // VISIBLE.
                        userDetails.card.also { i -> btnCards.visibility = if (i == null) View.GONE else View.VISIBLE  }
                        profileEmail.text = userDetails.email
                        // First and last names are joined by one space, so first name A and last
                        // name B give A B. An empty last name leaves a trailing space.
                        profileFullname.text = userDetails.firstName.plus(" ").plus(userDetails.lastName)
                        profileInitials.loadImage(userDetails.selfie)
                        profilePhone.text = userDetails.phone
                        profileUsername.text = userDetails.username
                        profileStatus.text = userDetails.status
                    }
                }}
            )
        }
    }
}
