/*
 * The arithmetic is plain int and wraps on overflow. For example, combine("a", 0, 31) is (0 + 97)
 * * 31 = 3007, and combine(null, 5, 31) is 5 * 31 = 155.
 */
package hashing;

/**
 * The step of a generated hashCode that mixes in one string: (hash + s.hashCode()) * factor, a null
 * string counting as 0.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(String s, int hash, int factor) {
        return (hash + (s == null ? 0 : s.hashCode())) * factor;
    }
}
