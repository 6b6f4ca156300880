/*
 * Checks that what LocalDataSource stores survives into a second instance built over the same
 * context. localDataSource makes a new database and DataStoreManager on each call, so the token
 * test writes through one instance and reads through another. The notification test saves one
 * entity and reads it back both from the DAO and from notificationFlow.
 */
package datasource.local

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import app.data.prefs.DataStoreManager
import app.data.prefs.SaveTokenFunction
import app.data.prefs.SaveUserFunction
import app.model2.NotificationEntity
import app.remote.CashDatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun localDataSource(): LocalDataSource {
        val db = CashDatabaseModule.provideCashDatabase(context)
        return LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun tokenAndUserSavedAreReadBackByANewLocalDataSource() = runBlocking {
        val first = localDataSource()
        // The save functions are cast to the suspend lambda that edit expects, hence the
        // unchecked-cast suppression. Both get null as their second argument.
        first.storage.dataStore.edit(SaveTokenFunction("tok-1", null) as suspend (MutablePreferences) -> Unit)
        first.storage.dataStore.edit(SaveUserFunction("""{"id":"7"}""", null) as suspend (MutablePreferences) -> Unit)
        val second = localDataSource()
        assertEquals("tok-1", second.tokenFlow.first())
        // Only the token and the user were written, yet sync is expected to read as on.
        assertEquals(true, second.isSyncEnabledFlow.first())
        assertEquals("""{"id":"7"}""", second.userFlow.first())
    }

    @Test
    fun notificationsSavedAreReadBack() = runBlocking {
        val source = localDataSource()
        val n = NotificationEntity("n1", "7", "a1", "Vouch for me", "amy", "borrower", "unread", "2026-12-01 10:00:00")
        source.saveNotifications(listOf(n))
        assertEquals(listOf("n1"), source.notificationDao.getAll().map { it.notificationId })
        assertEquals(true, source.notificationFlow.first())
    }
}
