package api;

import app.api.ApiResult;

import kotlin.coroutines.Continuation;

import request.RequestAddNewPhone;
import request.RequestCardAuth;
import request.RequestChangePassword;
import request.RequestChangePin;
import request.RequestCheckEmail;
import request.RequestCreatePin;
import request.RequestForgotPassword;
import request.RequestLogin;
import request.RequestNewOtp;
import request.RequestPhone;
import request.RequestRegister;
import request.RequestResendEmail;
import request.RequestResendWorkEmail;
import request.RequestSendWorkDetails;
import request.RequestUploadData;
import request.RequestUploadId;
import request.RequestVerifyOtpCode;
import request.RequestVerifyPin;
import request.RequestVerifyWorkEmailCode;
import request.RequestWorkEmail;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service with coroutine-style calls. Each method takes a Continuation and yields
 * Response<ApiResult>. Retrofit does not throw on non-2xx status codes, so callers must check the
 * Response themselves. Paths have no leading slash, so they resolve relative to the base URL's
 * path. Every call sends the same JSON Content-Type and Accept headers.
 */
public interface AuthApi {
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/get-phone-number2")
    public Object getPhoneNumber2(@Body RequestPhone request, Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/forgot-password")
    public Object forgotPassword(@Body RequestForgotPassword request, Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/register")
    public Object register(@Body RequestRegister request, Continuation<? super Response<ApiResult>> $completion);
    /**
     * Needs an Authorization value together with the card request. The value is sent unchanged as
     * the header.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/flutterwave/get-reference")
    public Object getFlutterwaveReference( @Header("Authorization") String authorization,  @Body RequestCardAuth request,  Continuation<? super Response<ApiResult>> $completion);
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/email/resend")
    public Object resendEmail(@Body RequestResendEmail request, Continuation<? super Response<ApiResult>> $completion);
    /**
     * A GET with no body. The JSON Content-Type header is still sent.
     */
    @GET("api/get-google-drive-token")
    @Headers({"Content-Type: application/json", "Accept: */*"})
    public Object getGoogleDriveToken(@Header("Authorization") String authorization,  Continuation<? super Response<ApiResult>> $completion);
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/check-pin")
    public Object checkPin(@Body RequestVerifyPin request, Continuation<? super Response<ApiResult>> $completion);

    /**
     * The method name differs from the path. The server only sees "resend-code2".
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/resend-code2")
    public Object resendCode(@Body RequestNewOtp request, Continuation<? super Response<ApiResult>> $completion);
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/verify-code")
    public Object verifyCode(@Body RequestVerifyOtpCode request, Continuation<? super Response<ApiResult>> $completion);
    /**
     * Every call under api/user/ takes an Authorization value and passes it through as the header.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/change-password")
    public Object changePassword(@Header("Authorization") String authorization,  @Body RequestChangePassword request,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @GET("api/user/details")
    public Object getUserDetails(@Header("Authorization") String authorization,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/login")
    public Object login(@Body RequestLogin request, Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/add-selfie")
    public Object addSelfie(@Header("Authorization") String authorization,  @Body RequestUploadData request,  Continuation<? super Response<ApiResult>> $completion);

    /**
     * The only api/auth/ call here that takes an Authorization header. The others under api/auth/
     * send none.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/create-pin")
    public Object createPin(@Header("Authorization") String authorization,  @Body RequestCreatePin request,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/verify-email")
    public Object verifyEmail(@Body RequestCheckEmail request, Continuation<? super Response<ApiResult>> $completion);
    /**
     * Pairs with resendEmploymentCode, which requests a new code for the same work email step.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/employment/verify-code")
    public Object verifyEmploymentCode(@Header("Authorization") String authorization,  @Body RequestVerifyWorkEmailCode request,  Continuation<? super Response<ApiResult>> $completion);
    /**
     * Sends no Authorization header. Only the request body identifies the caller.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/auth/verify-device")
    public Object verifyDevice(@Body RequestAddNewPhone request, Continuation<? super Response<ApiResult>> $completion);
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/change-pin")
    public Object changePin(@Header("Authorization") String authorization,  @Body RequestChangePin request,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/employment/get-email")
    public Object getEmploymentEmail(@Header("Authorization") String authorization,  @Body RequestWorkEmail request,  Continuation<? super Response<ApiResult>> $completion);
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/add-identification")
    public Object addIdentification(@Header("Authorization") String authorization,  @Body RequestUploadId request,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/employment/resend-code")
    public Object resendEmploymentCode(@Header("Authorization") String authorization,  @Body RequestResendWorkEmail request,  Continuation<? super Response<ApiResult>> $completion);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/user/employment/details")
    public Object getEmploymentDetails( @Header("Authorization") String authorization,  @Body RequestSendWorkDetails request,  Continuation<? super Response<ApiResult>> $completion);
}
