/*
 * Pairs a user id with a customer id under user_id and okra_customer_id. Both fields may be null,
 * since nothing but Gson sets them.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateOkraCustomerRequest {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("okra_customer_id")
    private String okraCustomerId;

    public String toString() {
        return "RequestCreateOkraCustomer(userId=" + this.userId + ", okraCustomerId=" + this.okraCustomerId + (char)41;
    }

    public int hashCode() {
        // Each null field hashes as 0. So two null fields give 0, and a userId hash of 5 with a
        // null customer id gives 155.
        int userIdHash = this.userId == null ? 0 : this.userId.hashCode();
        int customerIdHash = this.okraCustomerId == null ? 0 : this.okraCustomerId.hashCode();

        return userIdHash * 31 + customerIdHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateOkraCustomerRequest)) {
            return false;
        } else {
            CreateOkraCustomerRequest that = (CreateOkraCustomerRequest)other;
            // userId is compared first and okraCustomerId only if it matches; both comparisons are
            // null-safe.
            if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.okraCustomerId, that.okraCustomerId) ? true : false;
            }
        }
    }
}
