// Part of the phone stand-in (see AppDriver): a new phone keeps nothing from the last app run in
// this process; the app's DataStore is a process-wide instance, so its entries are cleared, and
// so is FileProvider's cache of directories.
package driver

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.data.prefs.DataStoreManager
import kotlinx.coroutines.runBlocking

object FreshPhone {
    @JvmStatic
    fun wipe(context: Context) = runBlocking {
        // A write still held by the last phone's app must not keep the new phone waiting for ever.
        kotlinx.coroutines.withTimeoutOrNull(10_000) { DataStoreManager(context).dataStore.edit { it.clear() } }
        // FileProvider keeps the last phone's directories (its files dir) in a process-wide cache.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Unit
    }
}
