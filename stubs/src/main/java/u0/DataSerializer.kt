// Stand-in name: the decompiled code's alias of the default produceMigrations of
// androidx.datastore.preferences' preferencesDataStore: no migrations (adapter).
package u0

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object DataSerializer : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
