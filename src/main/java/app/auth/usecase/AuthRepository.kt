/*
 * Each suspend method takes the token separately from its request body and returns Result<Unit>,
 * so success carries no data and tells only that the call worked. refreshUser is the exception: it
 * is not suspend, it returns a Flow of Result holding the user's details, and its token travels
 * inside the request. Any token prefix is left to the implementations.
 */
package app.auth.usecase

import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import request.RequestCardAuth
import request.RequestRefreshUser
import request.RequestResendWorkEmail
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestUploadId
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail

/** The account calls that need the user's token, and the refresh of the user's record. */
interface AuthRepository {
    suspend fun authenticateCard(token: String, body: RequestCardAuth): Result<Unit>

    suspend fun getWorkEmail(token: String, body: RequestWorkEmail): Result<Unit>

    suspend fun verifyWorkEmailCode(token: String, body: RequestVerifyWorkEmailCode): Result<Unit>

    suspend fun resendWorkEmail(token: String, body: RequestResendWorkEmail): Result<Unit>

    suspend fun sendWorkDetails(token: String, body: RequestSendWorkDetails): Result<Unit>

    suspend fun uploadData(token: String, body: RequestUploadData): Result<Unit>

    suspend fun uploadWorkId(token: String, body: RequestUploadId): Result<Unit>

    /** The user's record as the server holds it now; the request carries the token. */
    fun refreshUser(request: RequestRefreshUser): Flow<Result<ResponseRegister.UserDetails>>
}
