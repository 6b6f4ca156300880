package onboard

import app.loan2.UserIdAndToken

/** State of the KYC progress sheet: the stored user and token, once read. */
data class OnBoardState(val userIdAndToken: UserIdAndToken? = null)
