// Stand-in name: the decompiled code's alias of the delegate that androidx.datastore.preferences'
// preferencesDataStore(name) returns (adapter: hands on to preferencesDataStore).
package u0

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PersistenceDataStore(
    name: String,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val delegate = preferencesDataStore(name, null, produceMigrations, scope)

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        delegate.getValue(thisRef, property)
}
