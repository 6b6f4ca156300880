// Stand-in name: the decompiled code's alias of androidx.room.EntityInsertionAdapter (adapter).
package h1;

import l1.f_2;

/**
 * Unlike Room's EntityInsertionAdapter, it has no insert methods, only bind.
 */
public abstract class h_2<T> extends p_2 {
    public h_2(l_2 database) {
        super(database);
    }

    /** bind */
    public abstract void e(f_2 statement, T entity);
}
