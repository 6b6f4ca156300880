package app.requests

import app.loan2.UserIdAndToken

/** State of the incoming vouch requests tab: the signed-in user and the listed requests. */
data class CurrentRequestState(
    val userIdAndToken: UserIdAndToken? = null,
    val items: List<RequestListItem> = emptyList(),
) {
    /** Default-arguments constructor as Java builds it: bits 1 and 2 of mask take the defaults. */
    constructor(userIdAndToken: UserIdAndToken?, items: List<RequestListItem>?, mask: Int) :
        this(if (mask and 1 != 0) null else userIdAndToken, if (mask and 2 != 0 || items == null) emptyList() else items)
}
