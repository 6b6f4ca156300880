/*
 * States the add-fingerprint sheet moves through; saveEncryptedPassword sets Added once the
 * encrypted password is stored.
 */
package biometrics

/**
 * The add-fingerprint sheet: nothing yet, a field left empty, the password checked (the prompt
 * comes next), the encrypted password stored, or an error to show. Not sealed: the sheet acts on
 * all but Idle.
 */
abstract class FingerprintState {
    object Idle : FingerprintState()

    data class Invalid(val field: Field) : FingerprintState()

    object Validated : FingerprintState()

    object Added : FingerprintState()

    data class Error(val errorMessage: String) : FingerprintState()

    /**
     * Which input an Invalid state points the sheet at.
     */
    enum class Field { Email, Password }
}
