package app.auth.usecase

import app.loan.AuthRepositoryImpl
import com.miverix.domain.responseentities.auth.ResponseRegister
import i7.JsonMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class GetUserUseCase(private val authRepo: AuthRepository) {
    private val jsonParser = JsonMapper()

    /**
     * Each stored user record emitted by the data source is parsed into user details; a repository
     * that is not AuthRepositoryImpl throws ClassCastException here.
     */
    operator fun invoke(): Flow<ResponseRegister.UserDetails?> =
        (authRepo as AuthRepositoryImpl).localSource.userFlow.transform { user ->
            emit(jsonParser.fromJson(user, ResponseRegister.UserDetails::class.java))
        }
}
