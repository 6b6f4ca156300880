/*
 * Reads all stored notifications and inserts a batch; both calls suspend, so callers run them from
 * a coroutine.
 */
package app.store.dao

import app.model2.NotificationEntity

/**
 * Suspend-style access to stored notifications.
 */
interface NotificationDao {
    suspend fun getAll(): List<NotificationEntity>

    suspend fun insertAll(list: List<NotificationEntity>)
}
