/*
 * Passes the local source's sync flag straight through as the splash screen's authenticated flow,
 * read again on every access.
 */
package repository

import datasource.local.LocalDataSource
import kotlinx.coroutines.flow.Flow

/** What the first screen is chosen from: the flag that storing a token sets. */
class SplashRepositoryImpl(private val localDataSource: LocalDataSource) {
    val isAuthenticated: Flow<Boolean> get() = localDataSource.isSyncEnabledFlow
}
