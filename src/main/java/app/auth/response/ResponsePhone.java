/*
 * Gson model holding a phone and a user id, read from the JSON keys phone and user_id into private
 * fields that only deserialization fills. Equality, hashing and the text form cover both fields in
 * that order.
 */
package app.auth.response;

import d6.e_2;

import com.google.gson.annotations.SerializedName;

public final class ResponsePhone {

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponsePhone)) return false;
        ResponsePhone responsePhone = (ResponsePhone) o;
        if (!e_2.b(phone, responsePhone.phone)) return false;
        if (!e_2.b(userId, responsePhone.userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Neither field is null-checked, so hashing needs both present; the result is phone's hash
        // times 31 plus userId's hash.
        int hashCode = phone.hashCode() * 31;
        return userId.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ResponsePhone(phone=");
        builder.append(phone);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(')');
        return builder.toString();
    }
}
