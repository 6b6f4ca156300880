/*
 * Appends a string and then a character to a builder and returns the builder's whole contents.
 */
package dashboard;

public final class StringAppender {
    public static String appendChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }
}
