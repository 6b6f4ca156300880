// Stand-in name: the decompiled code's alias of androidx.room.RoomDatabase, with its minified
// transaction members (adapter; the real RoomDatabase does the work).
package h1;

public abstract class l_2 extends androidx.room.RoomDatabase {

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void j() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void f() {
        endTransaction();
    }
}
