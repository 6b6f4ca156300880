/*
 * Exposes five preference values as Flows that map each emission of one shared DataStore, so
 * collectors see a new value after every edit. The DataStore is the one DataStoreManager2
 * delegates for the given context. The keys are companion constants, so edit blocks elsewhere
 * write the same entries. Only the notification flag is written here, by passing an edit block to
 * DataStore.edit.
 */
package app.data.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The "persistence" preferences of DataStoreManager2: the session token and whether a session is
 * open (auth), the user as JSON, the encrypted password and whether notifications were stored. The
 * edit blocks beside this class (Save*Function) write them.
 */
class DataStoreManager(context: Context) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dataStore: DataStore<Preferences> =
        DataStoreManager2.dataStore.getValue(context, DataStoreManager2.dataStoreProperties[0]) as DataStore<Preferences>

    /**
     * Absent boolean keys read as false, so with nothing stored these report no session and no
     * notifications; the three string flows emit null instead.
     */
    val auth: Flow<Boolean> = dataStore.data.map { it[AUTH_KEY] ?: false }
    val user: Flow<String?> = dataStore.data.map { it[USER_KEY] }
    val token: Flow<String?> = dataStore.data.map { it[TOKEN_KEY] }
    val password: Flow<String?> = dataStore.data.map { it[PASSWORD_KEY] }
    val notification: Flow<Boolean> = dataStore.data.map { it[NOTIFICATION_KEY] ?: false }

    @Suppress("UNCHECKED_CAST")
    suspend fun saveNotificationStatus(notificationStatus: Boolean) {
        dataStore.edit(SaveNotificationStatusFunction(notificationStatus, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        @JvmField val TOKEN_KEY = stringPreferencesKey("token")
        @JvmField val AUTH_KEY = booleanPreferencesKey("auth")
        @JvmField val USER_KEY = stringPreferencesKey("user")
        @JvmField val PASSWORD_KEY = stringPreferencesKey("password")
        @JvmField val NOTIFICATION_KEY = booleanPreferencesKey("notification")
    }
}
