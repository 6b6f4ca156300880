// Stand-in name: the decompiled code's alias of androidx.room.RoomOpenHelper, whose Delegate the
// generated database class names Callback and whose schema check it names onValidate (adapter).
package room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import framework.FrameworkDatabase;
import sqlite.SupportDatabase;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {

    public RoomOpenHelper(DatabaseConfiguration configuration, Callback callback, String identityHash,
            String legacyHash) {
        super(configuration.real, callback, identityHash, legacyHash);
    }

    public abstract static class Callback extends androidx.room.RoomOpenHelper.Delegate {

        public Callback(int version) {
            super(version);
        }

        public abstract void createAllTables(SupportDatabase database);

        public abstract ValidationResult onValidate(SupportDatabase database);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            createAllTables(new FrameworkDatabase(db));
        }

        @Override
        public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return onValidate(new FrameworkDatabase(db));
        }

        /** Drops the app's tables (all but SQLite's and Android's own), for a destructive migration. */
        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            List<String> tables = new ArrayList<>();
            try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            }
            for (String table : tables) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        /**
         * Both hooks are empty, so the database's callbacks never get onCreate or onOpen here,
         * unlike Room's generated delegate, which runs them.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
