package api;

import checkout.request.RequestCheckout;
import checkout.request.RequestPullProduct;

import kotlin.coroutines.Continuation;

import app.api.ApiResult;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import app.drive.UploadResult;

public interface UploadApi {
    @POST
    Object submitForm(@Url String url, @Body RequestPullProduct request, Continuation<? super Response<ApiResult>> continuation);

    @Multipart
    @POST
    Object uploadImages(@Url String url, @Header("Authorization") String auth, @Part MultipartBody.Part product, @Part MultipartBody.Part business, Continuation<? super Response<UploadResult>> continuation);

    @POST
    Object updateAuthorized(@Url String url, @Header("Authorization") String auth, @Body RequestCheckout request, Continuation<? super Response<ApiResult>> continuation);
}
