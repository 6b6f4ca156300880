// Stand-in name: the decompiled code's alias of androidx.room.SharedSQLiteStatement, whose generated
// callers read its lock (a) and cached statement (c) to release it themselves. This adapter keeps
// those two as public fields and compiles the statement on the real database.
package h1;

import java.util.concurrent.atomic.AtomicBoolean;

import l1.f_2;

public abstract class p_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final l_2 b;
    public volatile f_2 c;

    public p_2(l_2 database) {
        this.b = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public f_2 a() {
        b.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new f_2(b.compileStatement(c()));
            }
            return c;
        }
        return new f_2(b.compileStatement(c()));
    }

    /** release */
    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
