package app.data.response;

import checks.Intrinsics;

import dashboard.StringAppender;

import util.hash.HashUtil;
import util.json.JsonField;

/**
 * Model filled from the JSON keys in the annotations. Two instances are equal only when all seven
 * fields match.
 */
public final class SolbenexAccountResponse {
    @JsonField("id")
    private String id;
    @JsonField("first_name")
    private String firstName;
    @JsonField("last_name")
    private String lastName;
    @JsonField("email")
    private String email;
    @JsonField("phone")
    private String phone;
    @JsonField("status")
    private String status;
    @JsonField("username")
    private String username;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SolbenexAccountResponse)) {
            return false;
        } else {
            SolbenexAccountResponse that = (SolbenexAccountResponse)other;
            // Each field is compared null-tolerantly, in declaration order. The first mismatch
            // returns false.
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
        // id and username are dereferenced directly, so a missing id or username key makes this
        // throw NullPointerException. Field order matters: the result starts from id times 31 and
        // ends by adding username's hash.
        int result = this.id.hashCode() * 31;
        result = HashUtil.combine(this.firstName, result, 31);
        result = HashUtil.combine(this.lastName, result, 31);
        result = HashUtil.combine(this.email, result, 31);
        result = HashUtil.combine(this.phone, result, 31);
        result = HashUtil.combine(this.status, result, 31);
        return this.username.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name. The output includes email and phone in
        // plain text.
        return StringAppender.appendClosing(android.support.v4.media.e_2.a("ResponseCheckSolbenex(id=").append(this.id).append(", firstName=").append(this.firstName)
                .append(", lastName=").append(this.lastName).append(", email=").append(this.email).append(", phone=").append(this.phone)
                .append(", status=").append(this.status).append(", username="), this.username, ')');
    }
}
