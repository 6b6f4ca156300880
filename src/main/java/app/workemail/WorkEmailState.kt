package app.workemail

import app.loan2.UserIdAndToken

/** State of the work-email sheet: the stored user and token once read. */
data class WorkEmailState(val userIdAndToken: UserIdAndToken? = null) {
    /** The decompiled default-arguments call: a set bit 1 leaves userIdAndToken at its default. */
    constructor(userIdAndToken: UserIdAndToken?, mask: Int) : this(if (mask and 1 != 0) null else userIdAndToken)
}
