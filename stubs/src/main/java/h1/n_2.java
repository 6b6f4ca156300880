// Stand-in name: the decompiled code's alias of androidx.room.RoomSQLiteQuery, with its minified
// members (adapter: wraps a pooled real query).
package h1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class n_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery real;

    private n_2(RoomSQLiteQuery real) {
        this.real = real;
    }

    /** acquire(sql, argumentCount) */
    public static n_2 a(String sql, int argumentCount) {
        return new n_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** release */
    public void q() {
        real.release();
    }

    /** bindNull */
    public void g(int index) {
        real.bindNull(index);
    }

    /** bindString */
    public void j(int index, String value) {
        real.bindString(index, value);
    }

    @Override
    public String getSql() {
        return real.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        real.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return real.getArgCount();
    }
}
