/*
 * Builds, once when the class loads, the reflective metadata for a single dataStore property and
 * the read-only delegate that backs it: a "persistence" store tied to a coroutine scope on the IO
 * context.
 */
package app.data.prefs;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import cd.SyncState;

import collections.DataStoreProperty;
import kotlin.jvm.internal.PackageReference;
import collections.Reflection;

import kotlinx.coroutines.internal.ContextScope;

import java.util.Objects;

import l6.Preconditions;

import u0.DataSerializer;
import u0.PersistenceDataStore;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

public final class DataStoreManager2 {

    public static final KProperty[] dataStoreProperties;
    public static final ReadOnlyProperty dataStore;

    static {
        KProperty[] properties = new KProperty[1];
        Objects.requireNonNull(Reflection.factory);
        PackageReference owner = new PackageReference(DataStoreManager2.class, "data_release");
        // The entry records the owner, the property name and a getter signature that takes a
        // Context and returns a DataStore.
        properties[0] = new DataStoreProperty(owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        dataStoreProperties = properties;

        // Backing delegate for the "persistence" data store, running on the IO dispatcher
        DataSerializer serializer = DataSerializer.INSTANCE;
        SyncState dispatchers = SyncState.INSTANCE;
        CoroutineContext context = SyncState.IO.plus(Preconditions.createJob(null, 1));
        // If the combined context holds no Job entry, a new one is added, so the scope built next
        // always carries a Job.
        CoroutineContext scopeContext = context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context;
        ContextScope scope = new ContextScope(scopeContext);
        dataStore = new PersistenceDataStore("persistence", serializer, scope);
    }
}
