// Stand-in name: the decompiled code's alias of androidx.datastore.preferences.core.PreferencesKt,
// whose edit the decompiled code names a (adapter).
package v0;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    /** edit: runs the transform on the stored preferences and saves them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(DataStore<Preferences> dataStore, Function2 transform, Continuation continuation) {
        return PreferencesKt.edit(dataStore, transform, continuation);
    }
}
