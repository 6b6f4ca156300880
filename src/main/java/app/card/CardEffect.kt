/*
 * ShowLoading and ShowToast expose their values as plain Java fields through @JvmField, and Submit
 * is a data-free singleton.
 */
package app.card

/** One-shot events of the card sheet: the spinner, a message, and a card accepted (the sheet then refreshes the user). */
sealed class CardEffect {
    data class ShowLoading(@JvmField val isLoading: Boolean) : CardEffect()

    data class ShowToast(@JvmField val message: String) : CardEffect()

    object Submit : CardEffect()
}
