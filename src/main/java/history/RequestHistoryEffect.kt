/*
 * Both effects are singletons without data, so whoever receives them tells them apart by identity
 * in a when.
 */
package history

/** One-off events of the vouch-history tab: whether the user may see the history. */
sealed class RequestHistoryEffect {
    object UserActivated : RequestHistoryEffect()

    object UserNotActivated : RequestHistoryEffect()
}
