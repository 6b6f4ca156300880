/*
 * Pairs a ResponseRegister.UserDetails with a token string as an immutable value whose public
 * final fields are set only in the constructor. Both parts take part in equals, hashCode and
 * toString.
 */
package app.loan2;

import com.miverix.domain.responseentities.auth.ResponseRegister;
import d6.e_2;

public final class UserIdAndToken {
    public final ResponseRegister.UserDetails userDetails;
    public final String token;

    /**
     * Both e_2.k calls, each given the parameter's name as text, run before either field is
     * assigned.
     */
    public UserIdAndToken(ResponseRegister.UserDetails userDetails, String token) {
        e_2.k(userDetails, "userDetails");
        e_2.k(token, "token");
        this.userDetails = userDetails;
        this.token = token;
    }

    /** The signed-in user, as the Kotlin screens name it (user rather than userDetails). */
    public final ResponseRegister.UserDetails getUser() {
        return userDetails;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserIdAndToken)) {
            return false;
        } else {
            UserIdAndToken other = (UserIdAndToken)o;
            if (!e_2.b(this.userDetails, other.userDetails)) {
                return false;
            } else {
                if (!e_2.b(this.token, other.token)) {
                    return false;
                }
                return true;
            }
        }
    }

    public int hashCode() {
        // Computes userHash*31 + tokenHash, so the result relies on UserDetails supplying its own
        // hashCode that agrees with its equals.
        int result = this.userDetails.hashCode();
        result = result * 31 + this.token.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String prefix = "UserIdAndToken(userDetails=";
        // Prints the token text as it is stored, next to the user details.
        builder.append(prefix).append(this.userDetails).append(", token=").append(this.token).append(')');
        String result = builder.toString();
        return result;
    }
}
