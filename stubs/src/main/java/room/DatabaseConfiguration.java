// Stand-in name: the decompiled code's alias of androidx.room.DatabaseConfiguration, built with
// Room's older all-arguments constructor (journal mode given by its switch number: 1 automatic,
// 2 truncate, 3 write-ahead logging). Adapter: wraps the real configuration.
package room;

import android.content.Context;

import androidx.room.RoomDatabase.JournalMode;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import framework.OpenHelperFactory;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final OpenHelperFactory factory;
    public final androidx.room.DatabaseConfiguration real;

    public DatabaseConfiguration(Context context, String name, OpenHelperFactory factory,
            RoomDatabase.MigrationContainer migrations, List<androidx.room.RoomDatabase.Callback> callbacks,
            boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor,
            boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
            Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        // A journalMode outside 1 to 3 throws ArrayIndexOutOfBoundsException here, since it
        // indexes JournalMode.values() directly.
        this(new androidx.room.DatabaseConfiguration(context, name, factory.real, migrations, callbacks,
                allowMainThreadQueries, JournalMode.values()[journalMode - 1], queryExecutor, transactionExecutor,
                multiInstanceInvalidation, requireMigration, allowDestructiveMigrationOnDowngrade,
                migrationNotRequiredFrom, copyFromAssetPath, copyFromFile), factory);
    }

    DatabaseConfiguration(androidx.room.DatabaseConfiguration real) {
        this(real, new OpenHelperFactory(real.sqliteOpenHelperFactory));
    }

    private DatabaseConfiguration(androidx.room.DatabaseConfiguration real, OpenHelperFactory factory) {
        this.real = real;
        this.context = real.context;
        this.name = real.name;
        this.factory = factory;
    }
}
