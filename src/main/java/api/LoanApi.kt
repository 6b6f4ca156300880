/*
 * Declares the loan calls: limit and interest checks, applying, extending and cancelling loans,
 * history lists, repayment, tickets, adding and searching pallies, vouching, and bank linking
 * through getMonoCode, createOkraCustomer and addBankDetails. Every method takes the Authorization
 * string, so each one needs a signed-in caller. The history calls share one paging scheme, with
 * the page in the query and the filter in the body. No state lives here, and each call is a single
 * independent request.
 */
package api


import app.data.request.AcceptInvoiceRequest
import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CalculateInterestRequest
import app.data.request.CalculateRateRequest
import app.data.request.CancelLoanRequest
import app.data.request.CreateMonoCustomerRequest
import app.data.request.CreateOkraBankRequest
import app.data.request.CreateOkraCustomerRequest
import app.data.request.DeclineVouchRequest
import app.data.request.ExtendLoanRequest
import app.data.request.InvoiceRequest
import app.data.request.LoanHistoryRequest
import app.data.request.LoanVouchesRequest
import app.data.request.RequestPayBack
import app.data.request.RequestPaymentHistory
import app.data.request.RequestPullInvoice
import app.data.request.RequestReadNotification
import app.data.request.RequestSearchLoan
import app.data.request.RequestSearchSolbenex
import app.data.request.RequestVouch
import app.data.request.RequestVouchHistory

import app.api.ApiResult

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for loans, vouching, tickets and bank linking. Each method is a suspend
 * call. Because the result is a Response, non-2xx replies come back as values and do not
 * throw. Paths have no leading slash, so they resolve under the base URL's path, which must end in
 * "/".
 */
interface LoanApi {

   /**
    * The auth string is sent exactly as given in the Authorization header; nothing here adds a
    * scheme prefix. WalletApi declares this same path too.
    */
   @GET("api/new/notifications")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getNewNotifications(@Header("Authorization") authorization: String): Response<ApiResult>

   /**
    * A body-less GET keyed only by the token. The amount comes back inside ApiResult.
    */
   @GET("api/loan/current-amount")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getCurrentAmount(@Header("Authorization") authorization: String): Response<ApiResult>

   /**
    * Asks whether the caller already has a loan. The token alone identifies the user.
    */
   @GET("api/loan/check/existing")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun checkExistingLoan(@Header("Authorization") authorization: String): Response<ApiResult>

   /**
    * Cancels the loan described by CancelLoanRequest. A refusal arrives as a Response value, not
    * as an exception.
    */
   @POST("api/loan/cancel")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun cancelLoan(@Header("Authorization") authorization: String, @Body cancelLoanRequest: CancelLoanRequest): Response<ApiResult>

   /**
    * Marking notifications read is a POST with a body, while fetching them is a body-less GET.
    */
   @POST("api/read/notifications")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun markNotificationsRead(@Header("Authorization") authorization: String, @Body requestReadNotification: RequestReadNotification): Response<ApiResult>

   /**
    * A body-less GET for the maximum loan the server will allow this caller.
    */
   @GET("api/loan/check-max-loan")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun checkMaxLoan(@Header("Authorization") authorization: String): Response<ApiResult>

   /**
    * History lists are POSTs: the body carries the filter and the page goes in the query string. A
    * null page is left out of the URL entirely.
    */
   @POST("api/loan/history")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getLoanHistory(@Header("Authorization") authorization: String, @Query("page") page: String?, @Body requestSearch: LoanHistoryRequest): Response<ApiResult>

   /**
    * Same paging rule as getLoanHistory; the parameter named query is the page number.
    */
   @POST("api/loan/repayment-history")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getRepaymentHistory(@Header("Authorization") authorization: String, @Query("page") query: String?, @Body request: RequestPaymentHistory): Response<ApiResult>

   /**
    * The annotation order differs from its neighbours but has no effect, since Retrofit reads the
    * annotations in any order.
    */
   @Headers("Content-Type: application/json", "Accept: */*")
   @POST("api/repayment/bit-payback")
   suspend fun repayBit(@Header("Authorization") authorization: String, @Body requestPayBack: RequestPayBack): Response<ApiResult>

   /**
    * Paged like the loan history calls; a null page drops the page parameter.
    */
   @POST("api/vouching/history")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getVouchingHistory(@Header("Authorization") authorization: String, @Query("page") page: String?, @Body requestVouchHistory: RequestVouchHistory): Response<ApiResult>

   /**
    * Paged the same way, with the page in the query and the filter in the body.
    */
   @POST("api/loan/vouch-request-history")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getVouchRequestHistory(@Header("Authorization") authorization: String, @Query("page") page: String?, @Body requestVouchRequestHistory: LoanVouchesRequest): Response<ApiResult>

   /**
    * Opens a ticket from a RequestPullInvoice body. confirmTicket and viewTicket each take their
    * own request type instead.
    */
   @POST("api/loan/open-ticket")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun openTicket(@Header("Authorization") authorization: String, @Body requestPullInvoice: RequestPullInvoice): Response<ApiResult>

   /**
    * Confirms a ticket with an AcceptInvoiceRequest body under the same api/loan/ prefix.
    */
   @POST("api/loan/confirm-ticket")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun confirmTicket(@Header("Authorization") authorization: String, @Body acceptInvoiceRequest: AcceptInvoiceRequest): Response<ApiResult>

   /**
    * This is a POST, so the ticket lookup goes in the InvoiceRequest body rather than the query.
    */
   @POST("api/loan/view-ticket")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun viewTicket(@Header("Authorization") authorization: String, @Body invoiceRequest: InvoiceRequest): Response<ApiResult>

   /**
    * The path ends in the two segments "apply/now", which must match the server exactly.
    */
   @POST("api/loan/apply/now")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun applyForLoan(@Header("Authorization") authorization: String, @Body applyForLoanRequest: ApplyForLoanRequest): Response<ApiResult>

   /**
    * Adds pallies from an AddSolbenexRequest body. The body type's name differs from the path's
    * wording.
    */
   @POST("api/loan/add/pallies")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun addPallies(@Header("Authorization") authorization: String, @Body addSolbenexRequest: AddSolbenexRequest): Response<ApiResult>

   /**
    * This search has no page parameter, unlike the history calls, so one reply carries whatever
    * the server returns.
    */
   @POST("api/loan/search/pallies")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun searchPallies(@Header("Authorization") authorization: String, @Body requestSearchSolbenex: RequestSearchSolbenex): Response<ApiResult>

   /**
    * Looks up the user to vouch for. The underscore in fetch_user is part of the path.
    */
   @Headers("Content-Type: application/json", "Accept: */*")
   @POST("api/vouching/voucher/fetch_user")
   suspend fun fetchVoucherUser(@Header("Authorization") authorization: String, @Body requestSearchLoan: RequestSearchLoan): Response<ApiResult>

   /**
    * Submits the vouch. Like fetchVoucherUser, its path uses an underscore.
    */
   @POST("api/vouching/voucher/vouch_now")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun vouchNow(@Header("Authorization") authorization: String, @Body requestVouch: RequestVouch): Response<ApiResult>

   /**
    * Declines a vouch request under api/vouching/, although the vouch request history lives under
    * api/loan/.
    */
   @POST("api/vouching/decline-vouch-request")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun declineVouchRequest(@Header("Authorization") authorization: String, @Body declineVouchRequest: DeclineVouchRequest): Response<ApiResult>

   /**
    * Not interchangeable with calculateInterest below, which has a different path and body type.
    */
   @POST("api/loan/get-interest")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getInterest(@Header("Authorization") authorization: String, @Body request: CalculateRateRequest): Response<ApiResult>

   /**
    * Extends a loan from the ExtendLoanRequest body. The token identifies the borrower.
    */
   @POST("api/loan/extend")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun extendLoan(@Header("Authorization") authorization: String, @Body extendLoanRequest: ExtendLoanRequest): Response<ApiResult>

   /**
    * Posts a CalculateInterestRequest, and the server's calculation comes back inside ApiResult.
    */
   @POST("api/loan/interest/calculator")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun calculateInterest(@Header("Authorization") authorization: String, @Body calculateInterestRequest: CalculateInterestRequest): Response<ApiResult>

   /**
    * The body is a CreateMonoCustomerRequest. As with repayBit, the annotation order has no
    * effect.
    */
   @Headers("Content-Type: application/json", "Accept: */*")
   @POST("api/mono/get-code")
   suspend fun getMonoCode(@Header("Authorization") authorization: String, @Body createMonoCustomerRequest: CreateMonoCustomerRequest): Response<ApiResult>

   /**
    * Creates a customer record from CreateOkraCustomerRequest. addBankDetails below uses the same
    * api/okra/ prefix.
    */
   @POST("api/okra/create/customer")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun createOkraCustomer(@Header("Authorization") authorization: String, @Body createOkraCustomerRequest: CreateOkraCustomerRequest): Response<ApiResult>

   /**
    * The CreateOkraBankRequest body here is a different type from the one
    * PayoutApi.createPayoutAccount sends.
    */
   @POST("api/okra/add-bank-details")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun addBankDetails(@Header("Authorization") authorization: String, @Body createOkraBankRequest: CreateOkraBankRequest): Response<ApiResult>
}
