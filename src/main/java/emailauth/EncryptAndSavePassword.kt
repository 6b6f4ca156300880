/*
 * Encrypts a password with an RSA public key that KeyStoreManager keeps under the email's alias,
 * Base64-encodes the ciphertext, and passes that text to the view model's savePasswordUseCase
 * through sendLoginCode.
 */
package emailauth

import android.util.Base64
import com.miverix.auth.email.EmailAuthViewModel
import crypto.keystore.KeyStoreManager
import javax.crypto.Cipher

internal suspend fun encryptAndSavePassword(
    email: String,
    password: String,
    viewModel: EmailAuthViewModel,
) {
    val cryptoEngine = KeyStoreManager()
    val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

    // The key pair is stored under the email as its alias
    val publicKey = cryptoEngine.getOrCreateKeyPair(email).public
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    // The bytes come from toByteArray in UTF-8, and with PKCS#1 v1.5 padding doFinal throws if the
    // input is longer than the key's modulus size minus 11 bytes.
    val encryptedBytes = cipher.doFinal(password.toByteArray())
    val encryptedPassword = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    viewModel.savePasswordUseCase.sendLoginCode(encryptedPassword)
}
