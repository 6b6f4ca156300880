// Stand-in name: the decompiled code's alias of androidx.room.util.DBUtil (adapter).
package j1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import h1.l_2;

public final class c_2 {
    private c_2() {
    }

    /** query */
    public static Cursor a(l_2 db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
