/*
 * Immutable snackbar content made of four strings: deeplink, destination, message and title.
 * Equality compares all four, hashCode folds them null-safely in field order, and toString prints
 * each by name.
 */
package app.ui.event;

import d6.e_2;


public final class SnackAction {

    public final String deeplink;
    public final String destination;
    public final String message;
    public final String title;

    /**
     * Only message is passed to e_2.k; the other three are stored as given, and equals and
     * hashCode accept them as null.
     */
    public SnackAction(String deeplink, String destination, String message, String title) {
        e_2.k(message, "message");
        this.deeplink = deeplink;
        this.destination = destination;
        this.message = message;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnackAction)) return false;
        SnackAction snackAction = (SnackAction) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!e_2.b(this.deeplink, snackAction.deeplink)) return false;
        if (!e_2.b(this.destination, snackAction.destination)) return false;
        if (!e_2.b(this.message, snackAction.message)) return false;
        if (!e_2.b(this.title, snackAction.title)) return false;
        return true;
    }

    /**
     * Example: with only message set to "m" (hash 109), the result is ((0 * 31 + 0) * 31 + 109) *
     * 31 + 0 = 3379.
     */
    @Override
    public int hashCode() {
        // Every field goes through Objects.hashCode, so a null field hashes as 0. The chain
        // starts from deeplink.hashCode() * 31, folds in destination and then message, each
        // multiplied by 31, and adds title last.
        return java.util.Objects.hashCode(this.title) + (java.util.Objects.hashCode(this.message)
                + (java.util.Objects.hashCode(this.destination) + java.util.Objects.hashCode(this.deeplink) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SnackAction(deeplink=");
        builder.append(this.deeplink);
        builder.append(", destination=");
        builder.append(this.destination);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }
}
