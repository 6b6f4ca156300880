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
    @JvmField val storage: DataStoreManager,
    @JvmField val notificationDao: NotificationDao,
    @JvmField val productDao: ProductDao
) {
    val isSyncEnabledFlow = storage.auth
    val userFlow = storage.user
    @JvmField val tokenFlow = storage.token
    val passwordFlow = storage.password
    val notificationFlow = storage.notification

    /**
     * Each call passes the flag straight to SaveNotificationStatusFunction; this class keeps no
     * copy of it.
     */
    suspend fun updateSyncFlag(flag: Boolean) {
        storage.saveNotificationStatus(flag)
    }

    /**
     * Save a list of notifications as a batch, then set the flag.
     */
    suspend fun saveNotifications(items: List<NotificationEntity>) {
        // The flag is set only after insertAll returns, so if the insert throws, this batch never
        // sets the flag to true.
        notificationDao.insertAll(items)
        updateSyncFlag(true)
    }
}
