/*
 * Starts Orbit intents on the view model and hands each intent's syntax to the coroutine object
 * that does the work.
 */
package zennevex

import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/** The sheet's look-up of the borrower's loan: the details land in the state. */
fun ZenneVexViewModel.getLoanDetails(userId: String) = intent {
    SearchLoanCoroutine(this@getLoanDetails, userId)(this)
}

/**
 * The sheet's vouch for the loan in the state, with the borrower's e-mail and name; the request
 * notification is then marked read. The token rides with the use case, so it is not sent here.
 */
fun ZenneVexViewModel.acceptVouch(token: String, notId: String) = intent {
    // Nothing is sent until the loan details have loaded into the state.
    val loan = state.loanDetails ?: return@intent
    // The name is the first and last name joined by a single space.
    val userName = "${loan.user.firstName} ${loan.user.lastName}"
    VouchCoroutine(this@acceptVouch, loan.loanId, loan.user.email, userName, notId)(this)
}
