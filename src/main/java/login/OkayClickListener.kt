/*
 * The dialog is dismissed first, then the log-in screen's action to the phone screen runs.
 * Navigation looks that action up from the current destination, so the click must happen while the
 * log-in screen is current.
 */
package login

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import com.miverix.cashpally.R
import com.miverix.login.LoginFragment

/** Okay of the new-device dialog: closes it and starts the new device's check with its phone. */
class OkayClickListener(private val dialog: Dialog, private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.findNavController().navigate(R.id.action_login_fragment_to_registerPhoneFragment)
    }
}
