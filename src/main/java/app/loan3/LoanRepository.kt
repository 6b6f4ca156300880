/*
 * Declares the loan, vouching, invoice and notification operations; no implementation is shown.
 * The suspend calls return their Result directly; the non-suspend calls hand back a Flow that the
 * caller must collect to run the request.
 */
package app.loan3

import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CalculateRateRequest
import app.data.request.CancelLoanRequest
import app.data.request.CurrentLoanRequest
import app.data.request.LoanHistoryRequest
import app.data.request.LoanVouchesRequest
import app.data.request.RequestPaymentHistory
import app.data.request.RequestPullInvoice
import app.data.request.RequestReadNotification
import app.data.request.RequestSearchLoan
import app.data.request.RequestVouchHistory
import app.loan2.CurrentLoanResponse
import app.loan2.ElvoLioResponse
import app.loan2.Interest
import app.loan2.LoanHistoryResponse
import app.loan2.ResponseNotifications
import app.loan2.ResponsePaymentHistory
import app.loan2.ResponsePullInvoice
import app.loan2.ResponseSearchLoan
import app.loan2.ResponseVouchHistory
import app.model.AddSolbenexResponse
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow

/**
 * Loans, vouching, invoices and the stored notifications. The paged calls take the page as
 * filter; the calls that return a Flow emit one Result.
 */
interface LoanRepository {
    /**
     * filter and auth are both String here, so swapping them still compiles; getLoanVouches,
     * getPaymentHistory and getVouchHistory share this order.
     */
    suspend fun getLoanHistory(loanHistoryRequest: LoanHistoryRequest, filter: String, auth: String): Result<LoanHistoryResponse>

    suspend fun getLoanVouches(loanHistoryRequest: LoanVouchesRequest, filter: String, auth: String): Result<ElvoLioResponse>

    /**
     * Takes no token and returns a plain list without Result, unlike every other call here.
     */
    suspend fun getNotifications(): List<ResponseNotifications.Notification>

    /**
     * Accepts a null list as well as an empty one.
     */
    suspend fun saveNotifications(notificationList: List<ResponseNotifications.Notification>?)

    suspend fun getPaymentHistory(loanHistoryRequest: RequestPaymentHistory, filter: String, auth: String): Result<ResponsePaymentHistory>

    suspend fun getVouchHistory(loanHistoryRequest: RequestVouchHistory, filter: String, auth: String): Result<ResponseVouchHistory>

    /**
     * auth comes first here and in pullInvoice, the reverse of the paged history calls.
     */
    suspend fun calculateWeeklyRate(auth: String, loanHistoryRequest: CalculateRateRequest): Result<Interest>

    suspend fun pullInvoice(auth: String, requestPullInvoice: RequestPullInvoice): Result<ResponsePullInvoice>

    /**
     * These Flow calls take the token after the request; currentLoan below is the only one without
     * it.
     */
    fun applyForLoan(request: ApplyForLoanRequest, token: String): Flow<Result<Boolean>>

    fun cancelLoan(request: CancelLoanRequest, token: String): Flow<Result<Boolean>>

    fun currentLoan(request: CurrentLoanRequest): Flow<Result<CurrentLoanResponse>>

    fun addSolbenex(request: AddSolbenexRequest, token: String): Flow<Result<AddSolbenexResponse>>

    fun searchLoan(request: RequestSearchLoan, token: String): Flow<Result<ResponseSearchLoan>>

    fun readNotification(request: RequestReadNotification, token: String): Flow<Result<Boolean>>
}
