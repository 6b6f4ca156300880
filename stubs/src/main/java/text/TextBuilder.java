// Stand-in name: the decompiled code's alias of Kotlin's string concatenation of an inlined
// reduce (acc + separator + next) (adapter).
package text;

public final class TextBuilder {
    private TextBuilder() {
    }

    public static String concat(String first, String separator, String next) {
        return first + separator + next;
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }
}
