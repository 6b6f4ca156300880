/*
 * Stores a fingerprint-encrypted password as the Base64 IV, the separator, then the Base64
 * ciphertext, and reads that form back into a wrapper.
 */
package biometrics

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.miverix.login.biometrics.FingerprintViewModel
import crypto.keystore.CiphertextWrapper
import kotlinx.coroutines.launch

/** Separates the IV from the ciphertext in the stored password. */
const val CIPHERTEXT_SEPARATOR = "]"

/**
 * Stores the password the fingerprint encrypted, with its IV, in the password's place, then tells
 * the sheet that fingerprint log-in is added.
 */
fun FingerprintViewModel.saveEncryptedPassword(wrapper: CiphertextWrapper) {
    // NO_WRAP keeps line breaks out, and Base64's alphabet has no ']', so the separator appears
    // exactly once.
    val stored = Base64.encodeToString(wrapper.initializationVector, Base64.NO_WRAP) +
        CIPHERTEXT_SEPARATOR + Base64.encodeToString(wrapper.ciphertext, Base64.NO_WRAP)
    viewModelScope.launch {
        savePasswordUseCase.sendLoginCode(stored)
        state.value = FingerprintState.Added
    }
}

/** The stored password as the fingerprint saved it, or null when it was saved in plain. */
fun storedCiphertext(stored: String?): CiphertextWrapper? {
    val parts = stored?.split(CIPHERTEXT_SEPARATOR) ?: return null
    // A plain password with no ']' splits into one part and gives null.
    if (parts.size != 2) return null
    return try {
        CiphertextWrapper(Base64.decode(parts[1], Base64.NO_WRAP), Base64.decode(parts[0], Base64.NO_WRAP))
    } catch (e: IllegalArgumentException) {
        null
    }
}
