/*
 * Carries a loading flag and an error message as data, plus two fixed signals, Activated and
 * NotActivated, that need no payload.
 */
package app.requests

/** One-off events of the incoming vouch requests tab. */
sealed class CurrentRequestEffect {
    data class LoadingEffect(@JvmField val isLoading: Boolean) : CurrentRequestEffect()

    data class ErrorEffect(@JvmField val message: String) : CurrentRequestEffect()

    object ActivatedEffect : CurrentRequestEffect()

    object NotActivatedEffect : CurrentRequestEffect()
}
