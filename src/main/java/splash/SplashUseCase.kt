/*
 * Gives the splash screen a single call that returns the repository's authenticated flow
 * unchanged.
 */
package splash

import kotlinx.coroutines.flow.Flow
import repository.SplashRepositoryImpl

/** True once this device has stored a token (the user signed up or logged in here), so login comes first. */
class SplashUseCase(private val repository: SplashRepositoryImpl) {
    operator fun invoke(): Flow<Boolean> = repository.isAuthenticated
}
