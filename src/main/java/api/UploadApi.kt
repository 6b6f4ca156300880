/*
 * Each call receives its full URL through @Url. An absolute value replaces the base URL, and a
 * relative one resolves against it. None of the calls has fixed headers. uploadImages sends two
 * multipart parts and decodes an UploadResult, while the other two post JSON bodies.
 */
package api

import checkout.request.RequestCheckout
import checkout.request.RequestPullProduct


import app.api.ApiResult

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import app.drive.UploadResult

interface UploadApi {
    @POST
    suspend fun submitForm(@Url url: String, @Body request: RequestPullProduct): Response<ApiResult>

    @Multipart
    @POST
    suspend fun uploadImages(@Url url: String, @Header("Authorization") auth: String, @Part product: MultipartBody.Part, @Part business: MultipartBody.Part): Response<UploadResult>

    @POST
    suspend fun updateAuthorized(@Url url: String, @Header("Authorization") auth: String, @Body request: RequestCheckout): Response<ApiResult>
}
