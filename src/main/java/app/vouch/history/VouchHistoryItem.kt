/*
 * Rows of the vouch-history list, each carrying a text id used to match rows across list updates.
 */
package app.vouch.history

import app.loan2.ResponseVouchHistory

/** A row of the vouch-history list: a date header or one vouch. */
sealed class VouchHistoryItem {
    /** What the list's diffing compares rows by: a header's text, a vouch's borrower and time. */
    abstract val id: String

    data class Header(val text: String) : VouchHistoryItem() {
        override val id: String get() = text
    }

    data class Entry(val vouch: ResponseVouchHistory.Vouch) : VouchHistoryItem() {
        /**
         * The borrower and creation time are joined by one space, so two vouches by the same
         * borrower with the same createdAt get equal ids.
         */
        override val id: String get() = "${vouch.borrowerUsername} ${vouch.createdAt}"
    }
}
