/*
 * Declares the account endpoints used around sign-up and login: phone and email checks,
 * registration, login, OTP codes, PINs, passwords, identity uploads and work-email verification.
 * Retrofit builds the implementation from this interface, and the converter on that Retrofit
 * instance serializes each request object into the JSON body. Calls under api/auth/ mostly send no
 * token, while calls under api/user/ take the caller's Authorization string as a parameter.
 * Nothing here keeps state, so the callers decide any order between calls, such as sending a code
 * before verifying it.
 */
package api

import app.api.ApiResult


import request.RequestAddNewPhone
import request.RequestCardAuth
import request.RequestChangePassword
import request.RequestChangePin
import request.RequestCheckEmail
import request.RequestCreatePin
import request.RequestForgotPassword
import request.RequestLogin
import request.RequestNewOtp
import request.RequestPhone
import request.RequestRegister
import request.RequestResendEmail
import request.RequestResendWorkEmail
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestUploadId
import request.RequestVerifyOtpCode
import request.RequestVerifyPin
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service with coroutine-style calls. Each method is a suspend call that yields
 * Response<ApiResult>. Retrofit does not throw on non-2xx status codes, so callers must check the
 * Response themselves. Paths have no leading slash, so they resolve relative to the base URL's
 * path. Every call sends the same JSON Content-Type and Accept headers.
 */
interface AuthApi {
    /**
     * The "2" is part of the path and must stay. The body is the only input.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/get-phone-number2")
    suspend fun getPhoneNumber2(@Body request: RequestPhone): Response<ApiResult>

    /**
     * This call takes no Authorization parameter, so the RequestForgotPassword body is all the
     * server receives.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(@Body request: RequestForgotPassword): Response<ApiResult>

    /**
     * Registration sends no token. The server reads the new account from the RequestRegister body
     * alone.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/register")
    suspend fun register(@Body request: RequestRegister): Response<ApiResult>
    /**
     * Needs an Authorization value together with the card request. The value is sent unchanged as
     * the header.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/flutterwave/get-reference")
    suspend fun getFlutterwaveReference(@Header("Authorization") authorization: String, @Body request: RequestCardAuth): Response<ApiResult>
    /**
     * Resends the api/email/ message without a token. resendEmploymentCode is the separate
     * work-email resend.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/email/resend")
    suspend fun resendEmail(@Body request: RequestResendEmail): Response<ApiResult>
    /**
     * A GET with no body. The JSON Content-Type header is still sent.
     */
    @GET("api/get-google-drive-token")
    @Headers("Content-Type: application/json", "Accept: */*")
    suspend fun getGoogleDriveToken(@Header("Authorization") authorization: String): Response<ApiResult>
    /**
     * Checks a PIN without a token, unlike changePin under api/user/, which requires one.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/check-pin")
    suspend fun checkPin(@Body request: RequestVerifyPin): Response<ApiResult>

    /**
     * The method name differs from the path. The server only sees "resend-code2".
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/resend-code2")
    suspend fun resendCode(@Body request: RequestNewOtp): Response<ApiResult>
    /**
     * Verifies an OTP from the RequestVerifyOtpCode body. Only the two fixed headers go with it.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/verify-code")
    suspend fun verifyCode(@Body request: RequestVerifyOtpCode): Response<ApiResult>
    /**
     * Every call under api/user/ takes an Authorization value and passes it through as the header.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/change-password")
    suspend fun changePassword(@Header("Authorization") token: String, @Body request: RequestChangePassword): Response<ApiResult>

    /**
     * A GET whose only input is the token. The user's details come back inside ApiResult.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @GET("api/user/details")
    suspend fun getUserDetails(@Header("Authorization") token: String): Response<ApiResult>

    /**
     * Login sends no Authorization header. The RequestLogin body is its only input.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/login")
    suspend fun login(@Body request: RequestLogin): Response<ApiResult>

    /**
     * The selfie goes as a JSON body of RequestUploadData, not as multipart parts like
     * UploadApi.uploadImages.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/add-selfie")
    suspend fun addSelfie(@Header("Authorization") authorization: String, @Body request: RequestUploadData): Response<ApiResult>

    /**
     * The only api/auth/ call here that takes an Authorization header. The others under api/auth/
     * send none.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/create-pin")
    suspend fun createPin(@Header("Authorization") token: String, @Body request: RequestCreatePin): Response<ApiResult>

    /**
     * Despite its name, this call posts a RequestCheckEmail body and sends no token.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/verify-email")
    suspend fun verifyEmail(@Body request: RequestCheckEmail): Response<ApiResult>
    /**
     * Pairs with resendEmploymentCode, which requests a new code for the same work email step.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/employment/verify-code")
    suspend fun verifyEmploymentCode(@Header("Authorization") authorization: String, @Body request: RequestVerifyWorkEmailCode): Response<ApiResult>
    /**
     * Sends no Authorization header. Only the request body identifies the caller.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/auth/verify-device")
    suspend fun verifyDevice(@Body request: RequestAddNewPhone): Response<ApiResult>
    /**
     * Changing the PIN needs the token, while checkPin under api/auth/ does not.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/change-pin")
    suspend fun changePin(@Header("Authorization") token: String, @Body request: RequestChangePin): Response<ApiResult>

    /**
     * It has a get prefix but is a POST, so the RequestWorkEmail input travels in the body.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/employment/get-email")
    suspend fun getEmploymentEmail(@Header("Authorization") authorization: String, @Body request: RequestWorkEmail): Response<ApiResult>
    /**
     * The identification upload is also a JSON body of RequestUploadId rather than multipart.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/add-identification")
    suspend fun addIdentification(@Header("Authorization") authorization: String, @Body request: RequestUploadId): Response<ApiResult>

    /**
     * It takes RequestResendWorkEmail and, like every employment call, requires the token.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/employment/resend-code")
    suspend fun resendEmploymentCode(@Header("Authorization") authorization: String, @Body request: RequestResendWorkEmail): Response<ApiResult>

    /**
     * It has a get prefix but is a POST, with the work details carried in the
     * RequestSendWorkDetails body.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("api/user/employment/details")
    suspend fun getEmploymentDetails(@Header("Authorization") authorization: String, @Body request: RequestSendWorkDetails): Response<ApiResult>
}
