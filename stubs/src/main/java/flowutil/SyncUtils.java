// Stand-in name: the decompiled code's alias of kotlinx.coroutines.flow.FlowKt (asStateFlow) (adapter).
package flowutil;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SyncUtils {
    private SyncUtils() {
    }

    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
