// Stand-in name: the decompiled code's alias of androidx.sqlite.db.SupportSQLiteOpenHelper and its
// Configuration (adapter: wraps the real helper that the framework factory creates).
package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class OpenHelper implements SupportSQLiteOpenHelper {
    private final androidx.sqlite.db.SupportSQLiteOpenHelper real;

    public OpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }

    public static final class Config {
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration real;

        public Config(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback,
                boolean useNoBackupDirectory) {
            // The fifth argument, allowDataLossOnRecovery, is always false here, while androidx's
            // Configuration lets the caller choose it.
            this.real = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, callback,
                    useNoBackupDirectory, false);
        }
    }
}
