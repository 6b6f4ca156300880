package api;

import kotlin.coroutines.Continuation;

import app.data.request.AcceptInvoiceRequest;
import app.data.request.AddSolbenexRequest;
import app.data.request.ApplyForLoanRequest;
import app.data.request.CalculateInterestRequest;
import app.data.request.CalculateRateRequest;
import app.data.request.CancelLoanRequest;
import app.data.request.CreateMonoCustomerRequest;
import app.data.request.CreateOkraBankRequest;
import app.data.request.CreateOkraCustomerRequest;
import app.data.request.DeclineVouchRequest;
import app.data.request.ExtendLoanRequest;
import app.data.request.InvoiceRequest;
import app.data.request.LoanHistoryRequest;
import app.data.request.LoanVouchesRequest;
import app.data.request.RequestPayBack;
import app.data.request.RequestPaymentHistory;
import app.data.request.RequestPullInvoice;
import app.data.request.RequestReadNotification;
import app.data.request.RequestSearchLoan;
import app.data.request.RequestSearchSolbenex;
import app.data.request.RequestVouch;
import app.data.request.RequestVouchHistory;

import app.api.ApiResult;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for loans, vouching, tickets and bank linking. Each method ends in a
 * Continuation, so Retrofit runs it as a suspend call and Kotlin callers use it as a suspend
 * function. Because the result is a Response, non-2xx replies come back as values and do not
 * throw. Paths have no leading slash, so they resolve under the base URL's path, which must end in
 * "/".
 */
public interface LoanApi {

   /**
    * The auth string is sent exactly as given in the Authorization header; nothing here adds a
    * scheme prefix. WalletApi declares this same path too.
    */
   @GET("api/new/notifications")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getNewNotifications(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);

   @GET("api/loan/current-amount")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getCurrentAmount(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);

   @GET("api/loan/check/existing")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object checkExistingLoan(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/cancel")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object cancelLoan(@Header("Authorization") String auth, @Body CancelLoanRequest cancelLoanRequest, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/read/notifications")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object markNotificationsRead(@Header("Authorization") String auth, @Body RequestReadNotification requestReadNotification, Continuation<? super Response<ApiResult>> continuation);

   @GET("api/loan/check-max-loan")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object checkMaxLoan(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);

   /**
    * History lists are POSTs: the body carries the filter and the page goes in the query string. A
    * null page is left out of the URL entirely.
    */
   @POST("api/loan/history")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getLoanHistory(@Header("Authorization") String auth, @Query("page") String page, @Body LoanHistoryRequest requestSearch, Continuation<? super Response<ApiResult>> continuation);

   /**
    * Same paging rule as getLoanHistory; the parameter named query is the page number.
    */
   @POST("api/loan/repayment-history")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getRepaymentHistory(@Header("Authorization") String auth, @Query("page") String query, @Body RequestPaymentHistory request, Continuation<? super Response<ApiResult>> continuation);

   /**
    * The annotation order differs from its neighbours but has no effect, since Retrofit reads the
    * annotations in any order.
    */
   @Headers({"Content-Type: application/json", "Accept: */*"})
   @POST("api/repayment/bit-payback")
   Object repayBit(@Header("Authorization") String auth, @Body RequestPayBack requestPayBack, Continuation<? super Response<ApiResult>> continuation);

   /**
    * Paged like the loan history calls; a null page drops the page parameter.
    */
   @POST("api/vouching/history")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getVouchingHistory(@Header("Authorization") String auth, @Query("page") String page, @Body RequestVouchHistory requestVouchHistory, Continuation<? super Response<ApiResult>> continuation);

   /**
    * Paged the same way, with the page in the query and the filter in the body.
    */
   @POST("api/loan/vouch-request-history")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getVouchRequestHistory(@Header("Authorization") String auth, @Query("page") String page, @Body LoanVouchesRequest requestVouchRequestHistory, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/open-ticket")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object openTicket(@Header("Authorization") String auth, @Body RequestPullInvoice requestPullInvoice, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/confirm-ticket")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object confirmTicket(@Header("Authorization") String auth, @Body AcceptInvoiceRequest acceptInvoiceRequest, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/view-ticket")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object viewTicket(@Header("Authorization") String auth, @Body InvoiceRequest requestPullInvoice, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/apply/now")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object applyForLoan(@Header("Authorization") String auth, @Body ApplyForLoanRequest requestLoan, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/add/pallies")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object addPallies(@Header("Authorization") String auth, @Body AddSolbenexRequest addSolbenexRequest, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/search/pallies")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object searchPallies(@Header("Authorization") String auth, @Body RequestSearchSolbenex searchSolbenexRequest, Continuation<? super Response<ApiResult>> continuation);

   @Headers({"Content-Type: application/json", "Accept: */*"})
   @POST("api/vouching/voucher/fetch_user")
   Object fetchVoucherUser(@Header("Authorization") String auth, @Body RequestSearchLoan requestSearchSolbenex, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/vouching/voucher/vouch_now")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object vouchNow(@Header("Authorization") String auth, @Body RequestVouch requestSearchSolbenex, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/vouching/decline-vouch-request")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object declineVouchRequest(@Header("Authorization") String auth, @Body DeclineVouchRequest requestDeclineVouch, Continuation<? super Response<ApiResult>> continuation);

   /**
    * Not interchangeable with calculateInterest below, which has a different path and body type.
    */
   @POST("api/loan/get-interest")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getInterest(@Header("Authorization") String auth, @Body CalculateRateRequest request, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/extend")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object extendLoan(@Header("Authorization") String auth, @Body ExtendLoanRequest extendLoanRequest, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/loan/interest/calculator")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object calculateInterest(@Header("Authorization") String auth, @Body CalculateInterestRequest calculateRateRequest, Continuation<? super Response<ApiResult>> continuation);

   @Headers({"Content-Type: application/json", "Accept: */*"})
   @POST("api/mono/get-code")
   Object getMonoCode(@Header("Authorization") String auth, @Body CreateMonoCustomerRequest createMonoCustomerRequest, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/okra/create/customer")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object createOkraCustomer(@Header("Authorization") String auth, @Body CreateOkraCustomerRequest request, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/okra/add-bank-details")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object addBankDetails(@Header("Authorization") String auth, @Body CreateOkraBankRequest request, Continuation<? super Response<ApiResult>> continuation);
}
