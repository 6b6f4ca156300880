/*
 * Keeps the phone and user id from the code screen and starts phone verification through
 * PhoneAuth. Entered codes are submitted with their session, and on sign-in success both values go
 * on to the profile screen in a bundle.
 */
package com.miverix.auth.code

import android.app.Activity
import app.auth.PhoneAuth
import app.auth.usecase.ExitUseCase
import app.auth.usecase.SettingsUseCase
import app.changepassword.sheet.MiscUtilsKt
import com.miverix.cashpally.R

/**
 * Sign-up's SMS code screen: the phone is verified through PhoneAuth, then the user id goes on to
 * the profile screen.
 */
class CodeAuthViewModel(
    settingsUseCase: SettingsUseCase,
    resendOtpUseCase: ExitUseCase,
) : PhoneAuth() {
    var phone = ""
    var userId = ""

    /**
     * Both values are stored before verifyPhone starts, so onSignInSuccess has them whenever it
     * runs.
     */
    fun enterPhone(phone: String, activity: Activity, userId: String) {
        this.phone = phone
        this.userId = userId
        verifyPhone(phone, activity, userId)
    }

    fun submitCode(code: String, verificationId: String) = setCode(code, verificationId)

    override fun onSignInSuccess() {
        navigateWithArgs(
            R.id.action_codeFragment_to_profileFragment,
            MiscUtilsKt.toBundle(mapOf("userId" to userId, "phone" to phone)),
        )
    }
}
