package app.requests

/** One-off events of the incoming vouch requests tab. */
sealed class CurrentRequestEffect {
    data class LoadingEffect(val show: Boolean) : CurrentRequestEffect()

    data class ErrorEffect(val message: String) : CurrentRequestEffect()

    object ActivatedEffect : CurrentRequestEffect()

    object NotActivatedEffect : CurrentRequestEffect()
}
