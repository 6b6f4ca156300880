/*
 * Wraps a mutable token string with value equality, a matching hash and a text form such as
 * "AuthToken{token=abc}".
 */
package app.token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class AuthToken {

    public String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof check, and a subclass instance can compare equal to
        // this class because only instanceof is tested.
        if (!(o instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) o;
        return Intrinsics.areEqual(this.token, other.token);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + token.hashCode(), for example 128 for "a", or 31
        // when token is null. Changing token after storing the object in a hash set changes its
        // hash.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List fields = new ArrayList<>();
        String str = this.token;
        Objects.requireNonNull("token", "null reference");
        // String.valueOf turns a null token into "null", so building the text form does not fail
        // on a missing token.
        String value = String.valueOf(str);
        fields.add(new StringBuilder(5 + 1 + value.length()).append("token").append("=").append(value).toString());
        StringBuilder builder = new StringBuilder(100);
        // getSimpleName makes a subclass print its own name.
        builder.append(getClass().getSimpleName());
        builder.append('{');
        int size = fields.size();
        // Separators go only between entries; with the single token field none is added.
        for (int i = 0; i < size; i++) {
            builder.append((String) fields.get(i));
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        builder.append('}');
        return builder.toString();
    }
}
