/*
 * Immutable pair of a user id and a code string for a request body under user_id and mono_code,
 * with value equality over both fields.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateMonoCustomerRequest {
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("mono_code")
    private final String monoCode;

    public CreateMonoCustomerRequest(String userId, String monoCode) {

        // Both values are required. A null in either throws NullPointerException naming that
        // parameter, before any assignment.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(monoCode, "monoCode");

        this.userId = userId;
        this.monoCode = monoCode;
    }

    public String toString() {
        return "RequestCreateMonoCustomer(userId=" + this.userId + ", monoCode=" + this.monoCode + (char)41;
    }

    public int hashCode() {
        int result = this.userId.hashCode();
        // Hash is userId * 31 + monoCode. For example, hashes 1 and 1 give 32. Both fields are
        // non-null after construction, so neither call meets null.
        return result * 31 + this.monoCode.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreateMonoCustomerRequest) {
                CreateMonoCustomerRequest that = (CreateMonoCustomerRequest)other;
                if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.monoCode, that.monoCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


}
