// Adapter: ML Kit's internal ToStringHelper under its shrunk name. Builds "Name{key=value, ...}";
// an array value prints its elements.
package z4;

import java.util.Arrays;

public final class o8_2 {
    private final StringBuilder text;
    private boolean first = true;

    public o8_2(String name) {
        text = new StringBuilder(name).append('{');
    }

    public o8_2 b(String key, int value) {
        return c(key, value);
    }

    public o8_2 c(String key, Object value) {
        if (!first) text.append(", ");
        first = false;
        text.append(key).append('=');
        text.append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
