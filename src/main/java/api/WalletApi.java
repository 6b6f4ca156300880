package api;

import kotlin.coroutines.Continuation;

import app.api.ApiResult;

import app.data.response.BankAccountResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import api.request.RequestCheckBankAccount;
import api.request.RequestPayWeeklyFee;
import api.request.RequestTransferToBank;
import api.request.RequestTransferToWallet;

/**
 * Follows the same rules as LoanApi: the trailing Continuation makes each call suspend, the
 * Authorization value is sent as given, and paths are relative to the base URL.
 */
public interface WalletApi {

   @GET("api/new/notifications")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getNewNotifications(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);

   @Headers({"Content-Type: application/json", "Accept: */*"})
   @POST("api/repayment/weekly-charges")
   Object getWeeklyCharges(@Header("Authorization") String auth, @Body RequestPayWeeklyFee amount, Continuation<? super Response<ApiResult>> continuation);

   /**
    * URL paths are case-sensitive, so "verify-Wallet" must stay as written. The search term goes
    * in the query string, and a null term is omitted.
    */
   @GET("api/transfer/verify-Wallet")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object verifyWallet(@Header("Authorization") String auth, @Query("search") String search, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/transfer/wallet2wallet")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object transferWalletToWallet(@Header("Authorization") String auth, @Body RequestTransferToWallet transferAmount, Continuation<? super Response<ApiResult>> continuation);

   @POST("api/transfer/wallet2bank")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object transferWalletToBank(@Header("Authorization") String auth, @Body RequestTransferToBank transferAmount, Continuation<? super Response<ApiResult>> continuation);

   @Headers({"Content-Type: application/json", "Accept: */*"})
   @POST("api/payout/name-inquiry")
   Object nameInquiry(@Header("Authorization") String auth, @Body RequestCheckBankAccount accountNumber, Continuation<? super Response<ApiResult>> continuation);

   /**
    * The bank account response model is reused here as the request body, so its serialized fields
    * are the JSON that gets sent.
    */
   @POST("api/payout/create-account")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object createPayoutAccount(@Header("Authorization") String auth, @Body BankAccountResponse amount, Continuation<? super Response<ApiResult>> continuation);

   @GET("api/payout/get-bank-list")
   @Headers({"Content-Type: application/json", "Accept: */*"})
   Object getBankList(@Header("Authorization") String auth, Continuation<? super Response<ApiResult>> continuation);
}
