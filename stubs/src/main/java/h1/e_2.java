// Stand-in name: the decompiled code's alias of androidx.room.CoroutinesRoom (adapter).
package h1;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class e_2 {
    private e_2() {
    }

    /** execute(db, inTransaction, cancellationSignal, callable) */
    public static <R> Object a(l_2 db, boolean inTransaction, CancellationSignal signal, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    /** execute(db, inTransaction, callable) */
    public static <R> Object b(l_2 db, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }
}
