// Stand-in name: the decompiled code's alias of kotlinx.coroutines.Dispatchers (adapter).
package cd;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SyncState {
    public static final SyncState INSTANCE = new SyncState();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private SyncState() {
    }
}
