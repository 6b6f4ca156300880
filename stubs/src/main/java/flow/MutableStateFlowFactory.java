// Stand-in name: the decompiled code's alias of kotlinx.coroutines.flow.StateFlowKt, whose
// MutableStateFlow(value) it calls as create(value) (adapter).
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlowFactory {
    private MutableStateFlowFactory() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
