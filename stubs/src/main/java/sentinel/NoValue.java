// Stand-in name: the decompiled code's "no value yet" marker (kotlinx.coroutines keeps its own
// NO_VALUE symbol internal, so this is a plain singleton in its place).
package sentinel;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
