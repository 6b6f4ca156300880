// Stand-in name: the decompiled code's alias of androidx.sqlite.db.framework.FrameworkSQLiteStatement,
// whose generated callers bind through its program (g) and run through its statement (h)
// (adapter: both are the one real statement).
package l1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement g;
    public final SupportSQLiteStatement h;

    public f_2(SupportSQLiteStatement statement) {
        this.g = statement;
        this.h = statement;
    }

    /** executeUpdateDelete */
    public int a() {
        return h.executeUpdateDelete();
    }
}
