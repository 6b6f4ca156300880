// Stand-in name: the decompiled code's alias of androidx.sqlite.db.SupportSQLiteOpenHelper.
package sqlite;

public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
