/*
 * Refreshes the user for a token through the repository, forwarding failures and dropping any
 * other non-success result; each success is first stored through the register use case.
 */
package app.auth.usecase

import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import request.RequestRefreshUser

class RefreshUserUseCase(
    private val authRepo: AuthRepository,
    private val saveUserUseCase: RegisterUseCase
) {
    operator fun invoke(token: String): Flow<Result<ResponseRegister.UserDetails>> = channelFlow {
        authRepo.refreshUser(RequestRefreshUser(token)).collect {
            when (it) {
                is Result.Failed -> send(Result.Failed(it.throwable))
                is Result.Success -> {
                    // Stored before sending, so collectors get Success only once register has
                    // returned.
                    saveUserUseCase.register(it.response)
                    send(Result.Success(it.response))
                }
                else -> {}
            }
        }
    }
}
