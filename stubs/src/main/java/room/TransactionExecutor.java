// Stand-in name: the decompiled code's alias of Room's TransactionExecutor (adapter).
package room;

import java.util.concurrent.Executor;

public final class TransactionExecutor implements Executor {
    private final Executor real;

    public TransactionExecutor(Executor executor) {
        this.real = new androidx.room.TransactionExecutor(executor);
    }

    @Override
    public void execute(Runnable command) {
        real.execute(command);
    }
}
