/*
 * Value object carrying one flag, whether an email is available. Equality, hashing and the text
 * form all come from that flag alone.
 */
package app.auth.response;


public final class ResponseCheckEmail {
    public final boolean isAvailable;

    public ResponseCheckEmail(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseCheckEmail)) return false;
        ResponseCheckEmail responseCheckEmail = (ResponseCheckEmail) o;
        if (isAvailable != responseCheckEmail.isAvailable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        boolean available = isAvailable;
        int hash = 1;
        // This branch runs only for false and then picks 0, so true hashes to 1 and false to 0,
        // and equal values always get equal hashes.
        if (!available) {
            hash = available ? 1 : 0;
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ResponseCheckEmail(isAvailable=");
        builder.append(isAvailable);
        builder.append(')');
        return builder.toString();
    }
}
