// Stand-in name: the decompiled code's alias of androidx.room.RoomDatabase. The database module of
// this app builds the database by hand (the inlined form of Room.databaseBuilder(...).build()):
// it asks the generated class for its open helper and sets the executors and flags as fields.
// This adapter keeps those fields and hands them to the real RoomDatabase through its getters;
// on first use it opens the database and starts Room's invalidation tracking, as Room's own
// generated onOpen does.
package room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class RoomDatabase extends h1.l_2 {

    public volatile sqlite.SupportSQLiteOpenHelper openHelper;
    public List<androidx.room.RoomDatabase.Callback> callbacks;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public boolean allowMainThreadQueries;
    public boolean writeAheadLoggingEnabled;
    private boolean opened;

    public abstract sqlite.OpenHelper createOpenHelper(DatabaseConfiguration configuration);

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        return createOpenHelper(new DatabaseConfiguration(configuration));
    }

    @Override
    protected abstract InvalidationTracker createInvalidationTracker();

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        synchronized (this) {
            if (!opened) {
                opened = true;
                SupportSQLiteDatabase db = openHelper.getWritableDatabase();
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }
        return openHelper;
    }

    @Override
    public Executor getQueryExecutor() {
        return queryExecutor;
    }

    @Override
    public Executor getTransactionExecutor() {
        return transactionExecutor;
    }

    @Override
    public void assertNotMainThread() {
        if (!allowMainThreadQueries) {
            super.assertNotMainThread();
        }
    }

    /** Deletes every row of every table that Room tracks. */
    @Override
    public void clearAllTables() {
        // Room's generated clearAllTables also checks the thread, relaxes foreign-key checks
        // around the deletes and ends with a WAL checkpoint and a VACUUM; here only the DELETEs
        // run, in one transaction.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public static class MigrationContainer extends androidx.room.RoomDatabase.MigrationContainer {
    }
}
