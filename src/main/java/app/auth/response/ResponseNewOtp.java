package app.auth.response;

import d6.e_2;

import j7.b_2;

/**
 * No constructor or setter assigns these fields. They stay null unless something outside this
 * class's code sets them.
 */
public final class ResponseNewOtp {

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
        if (!(o instanceof ResponseNewOtp)) return false;
        ResponseNewOtp responseNewOtp = (ResponseNewOtp) o;
        if (!e_2.b(phone, responseNewOtp.phone)) return false;
        if (!e_2.b(userId, responseNewOtp.userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here. The result is phone.hashCode() * 31 +
        // userId.hashCode().
        int hashCode = phone.hashCode() * 31;
        return userId.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.e_2.a("ResponseNewOtp(phone=");
        builder.append(phone);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(')');
        return builder.toString();
    }
}
