/*
 * Immutable value holding the user details shown by the sheet, with value equality on those
 * details; null means no details yet.
 */
package app.withdrawal;

import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawalConfirmationState {

    public final ResponseRegister.UserDetails userDetails;

    public WithdrawalConfirmationState() {
        this.userDetails = null;
    }

    public WithdrawalConfirmationState(ResponseRegister.UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    // Default-argument form: the details are left empty when the mask bit for them is set
    public WithdrawalConfirmationState(ResponseRegister.UserDetails details, int mask) {
        // Example: mask 1 gives null details whatever is passed, while mask 0 or 2 keeps the given
        // details, since only bit 0 is checked.
        this.userDetails = (mask & 1) != 0 ? null : details;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WithdrawalConfirmationState)) {
            return false;
        } else {
            WithdrawalConfirmationState other = (WithdrawalConfirmationState) o;
            if (!Intrinsics.areEqual(this.userDetails, other.userDetails)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // A null userDetails hashes to 0, consistent with equals treating two null details as
        // equal.
        int result = this.userDetails == null ? 0 : this.userDetails.hashCode();
        return result;
    }

    public String toString() {
        return "WithdrawalConfirmationState(userDetails=" + this.userDetails + ')';
    }
}
