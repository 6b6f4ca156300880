package datasource.local

import app.store.dao.NotificationDao
import app.store.dao.ProductDao
import app.model2.NotificationEntity
import app.data.prefs.DataStoreManager
import app.data.prefs.SaveNotificationStatusFunction

/**
 * [LocalDataSource] gives direct access to local data storage sources.
 *
 * This class interacts with:
 * - [DataStoreManager]: key-value preferences and flags.
 * - [NotificationDao]: database operations for stored notifications.
 * - [ProductDao]: database access for products.
 */
class LocalDataSource(
    private val database: DataStoreManager,
    private val dao: NotificationDao,
    private val productDAO: ProductDao
) {
    val isSyncEnabledFlow = database.auth
    val userFlow = database.user
    val tokenFlow = database.token
    val passwordFlow = database.password
    val notificationFlow = database.notification

    /**
     * Each call passes the flag straight to SaveNotificationStatusFunction; this class keeps no
     * copy of it.
     */
    suspend fun updateSyncFlag(flag: Boolean) {
        app.data.prefs.SaveNotificationStatusFunction(flag)
    }

    /**
     * Save a list of notifications as a batch, then set the flag.
     */
    suspend fun saveNotifications(items: List<NotificationEntity>) {
        // The flag is set only after insertAll returns, so if the insert throws, this batch never
        // sets the flag to true.
        dao.insertAll(items)
        updateSyncFlag(true)
    }
}
