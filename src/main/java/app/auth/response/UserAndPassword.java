/*
 * Immutable pair of registration user details and a password, with equality, hashing and the text
 * form built from both.
 */
package app.auth.response;

import com.miverix.domain.responseentities.auth.ResponseRegister;

import d6.e_2;

public final class UserAndPassword {
    public final ResponseRegister.UserDetails userDetails;
    public final String password;

    /**
     * userDetails may be null, which hashCode maps to 0, while password is hashed directly and so
     * must be non-null.
     */
    public UserAndPassword(ResponseRegister.UserDetails userDetails, String password) {
        e_2.k(password, "password");
        this.userDetails = userDetails;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserAndPassword)) return false;
        UserAndPassword userAndPassword = (UserAndPassword) o;
        if (!e_2.b(userDetails, userAndPassword.userDetails)) return false;
        if (!e_2.b(password, userAndPassword.password)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        ResponseRegister.UserDetails userDetails = this.userDetails;
        // Example: null details and password "x" (hash 120) give 0 * 31 + 120 = 120.
        int hashCode = (userDetails == null ? 0 : userDetails.hashCode()) * 31;
        return this.password.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserAndPassword(userDetails=");
        builder.append(userDetails);
        builder.append(", password=");
        builder.append(password);
        builder.append(')');
        return builder.toString();
    }
}
