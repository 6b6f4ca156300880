/*
 * Gson model for an account lookup with seven string fields (id, names, contact details, status,
 * username), compared and hashed field by field in declaration order.
 */
package app.data.response;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class SolbenexAccountResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("status")
    private String status;
    @SerializedName("username")
    private String username;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SolbenexAccountResponse)) {
            return false;
        } else {
            SolbenexAccountResponse that = (SolbenexAccountResponse)other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.username, that.username);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running sum by 31 before the next field is added; id and
        // username are dereferenced directly, the other five use Objects.hashCode, which yields 0
        // for null.
        int result = this.id.hashCode() * 31;
        result = (result + java.util.Objects.hashCode(this.firstName)) * 31;
        result = (result + java.util.Objects.hashCode(this.lastName)) * 31;
        result = (result + java.util.Objects.hashCode(this.email)) * 31;
        result = (result + java.util.Objects.hashCode(this.phone)) * 31;
        result = (result + java.util.Objects.hashCode(this.status)) * 31;
        return this.username.hashCode() + result;
    }

    @Override
    public String toString() {
        // Log output is labelled ResponseCheckSolbenex regardless of the class name.
        return new StringBuilder("ResponseCheckSolbenex(id=").append(this.id).append(", firstName=").append(this.firstName)
                .append(", lastName=").append(this.lastName).append(", email=").append(this.email).append(", phone=").append(this.phone)
                .append(", status=").append(this.status).append(", username=").append(this.username).append(')').toString();
    }
}
