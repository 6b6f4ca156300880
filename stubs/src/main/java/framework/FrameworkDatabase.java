// Stand-in name: the decompiled code's alias of the framework SQLite database that Room's generated
// schema code writes to (adapter around androidx.sqlite.db.SupportSQLiteDatabase).
package framework;

import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SupportDatabase;

public final class FrameworkDatabase implements SupportDatabase {
    public final SupportSQLiteDatabase db;

    public FrameworkDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SupportSQLiteDatabase database() {
        return db;
    }
}
