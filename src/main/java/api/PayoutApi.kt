/*
 * Declares the wallet and payout calls: weekly charges, wallet lookup, wallet-to-wallet and
 * wallet-to-bank transfers, bank name inquiry, payout account creation and the bank list. Each
 * takes the caller's Authorization string, and every reply is an ApiResult wrapped in a Response.
 */
package api


import app.api.ApiResult

import app.data.response.BankAccountResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import api.request.RequestCheckBankAccount
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet

/**
 * Follows the same rules as LoanApi: each call suspends, the
 * Authorization value is sent as given, and paths are relative to the base URL.
 */
interface PayoutApi {

   /**
    * Same path and token rule as LoanApi.getNewNotifications, so either interface can fetch
    * notifications.
    */
   @GET("api/new/notifications")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getNewNotifications(@Header("Authorization") auth: String): Response<ApiResult>

   /**
    * Sends a RequestPayWeeklyFee body even though the parameter is named amount.
    */
   @Headers("Content-Type: application/json", "Accept: */*")
   @POST("api/repayment/weekly-charges")
   suspend fun getWeeklyCharges(@Header("Authorization") auth: String, @Body amount: RequestPayWeeklyFee): Response<ApiResult>

   /**
    * URL paths are case-sensitive, so "verify-Wallet" must stay as written. The search term goes
    * in the query string, and a null term is omitted.
    */
   @GET("api/transfer/verify-Wallet")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun verifyWallet(@Header("Authorization") auth: String, @Query("search") search: String?): Response<ApiResult>

   /**
    * Sends a RequestTransferToWallet body to the wallet2wallet path, with the token.
    */
   @POST("api/transfer/wallet2wallet")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun transferWalletToWallet(@Header("Authorization") auth: String, @Body transferAmount: RequestTransferToWallet): Response<ApiResult>

   /**
    * Sends a RequestTransferToBank body to the wallet2bank path, with the token.
    */
   @POST("api/transfer/wallet2bank")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun transferWalletToBank(@Header("Authorization") auth: String, @Body transferAmount: RequestTransferToBank): Response<ApiResult>

   /**
    * The account to look up travels in the RequestCheckBankAccount body, not in the query.
    */
   @Headers("Content-Type: application/json", "Accept: */*")
   @POST("api/payout/name-inquiry")
   suspend fun nameInquiry(@Header("Authorization") auth: String, @Body accountNumber: RequestCheckBankAccount): Response<ApiResult>

   /**
    * The bank account response model is reused here as the request body, so its serialized fields
    * are the JSON that gets sent.
    */
   @POST("api/payout/create-account")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun createPayoutAccount(@Header("Authorization") auth: String, @Body amount: BankAccountResponse): Response<ApiResult>

   /**
    * Needs the token even though it takes no other input.
    */
   @GET("api/payout/get-bank-list")
   @Headers("Content-Type: application/json", "Accept: */*")
   suspend fun getBankList(@Header("Authorization") auth: String): Response<ApiResult>
}
