package app.auth.response;

import d6.e_2;

import j7.b_2;

/**
 * The fields are assigned only from outside this class's code. Nothing in the class sets them, so
 * a fresh instance holds nulls.
 */
public final class ResponsePhone {

    @b_2("phone")
    private String phone;

    @b_2("user_id")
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
        // Calls hashCode on both fields, so phone and userId must be non-null. Combines them as
        // phone * 31 + userId.
        int hashCode = phone.hashCode() * 31;
        return userId.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.e_2.a("ResponsePhone(phone=");
        builder.append(phone);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(')');
        return builder.toString();
    }
}
