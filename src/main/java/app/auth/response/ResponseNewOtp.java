/*
 * Gson model read from JSON, with the keys phone and user_id mapped into two private fields. The
 * class has no setter or constructor for them, so deserialization is the only way they get filled.
 * Getters and the two component methods expose the fields, and equality, hashing and text form all
 * use both.
 */
package app.auth.response;

import d6.e_2;

import com.google.gson.annotations.SerializedName;

public final class ResponseNewOtp {

    @SerializedName("phone")
    private String phone;

    @SerializedName("user_id")
    private String userId;

    public final String getPhone() {
        return this.phone;
    }

    public final String getUserId() {
        return this.userId;
    }

    // The phone and user id in order, as the new-device screen takes them apart.
    public final String component1() {
        return this.phone;
    }

    public final String component2() {
        return this.userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseNewOtp)) return false;
        ResponseNewOtp responseNewOtp = (ResponseNewOtp) o;
        if (!e_2.b(phone, responseNewOtp.phone)) return false;
        if (!e_2.b(userId, responseNewOtp.userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so both must be set before hashing; phone "a" (97)
        // and userId "b" (98) give 97 * 31 + 98 = 3105.
        int hashCode = phone.hashCode() * 31;
        return userId.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ResponseNewOtp(phone=");
        builder.append(phone);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(')');
        return builder.toString();
    }
}
