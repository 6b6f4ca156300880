package app.vouch.history

import app.loan2.ResponseVouchHistory

/** A row of the vouch-history list: a date header or one vouch. */
sealed class VouchHistoryItem {
    data class Header(val text: String) : VouchHistoryItem()

    data class Entry(val vouch: ResponseVouchHistory.Vouch) : VouchHistoryItem()
}
