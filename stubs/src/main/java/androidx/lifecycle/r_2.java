// Stand-in for Dagger's MapBuilder as the generated component uses it: it fills the map field a
// directly, which Dagger's own class keeps private.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class r_2 {
    @SuppressWarnings("rawtypes")
    public final Map a;

    public r_2(int size) {
        a = new LinkedHashMap<>(size * 4 / 3 + 1);
    }
}
