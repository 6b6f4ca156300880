// Stand-in name: the decompiled code's alias of androidx.sqlite.db.SupportSQLiteDatabase as the
// generated schema code receives it (always a framework.FrameworkDatabase here).
package sqlite;

public interface SupportDatabase {
    androidx.sqlite.db.SupportSQLiteDatabase database();
}
