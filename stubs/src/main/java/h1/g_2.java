// Stand-in name: the decompiled code's alias of androidx.room.EntityDeletionOrUpdateAdapter, whose
// generated caller binds the statement itself (adapter).
package h1;

public abstract class g_2<T> extends p_2 {
    public g_2(l_2 database) {
        super(database);
    }
}
