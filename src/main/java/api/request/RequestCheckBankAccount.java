/*
 * Holds the account number, bank name and bank code for a bank-account check. Gson writes them
 * under the snake_case keys in the @SerializedName annotations, and equality, hash and text form
 * all cover the three strings.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestCheckBankAccount {
    // Request DTO — JSON field names maintained via annotation-driven serialization

    @SerializedName("account_no")
    private final String accountNo;

    @SerializedName("bank_name")
    private final String bankName;

    @SerializedName("bank_code")
    private final String bankCode;

    /**
     * Each checkNotNullParameter throws, naming the parameter, when that argument is null, which
     * is what lets hashCode call each field's hashCode without a null check.
     */
    public RequestCheckBankAccount(String accountNo, String bankName, String bankCode) {
        Intrinsics.checkNotNullParameter(accountNo, "accountNo");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        this.accountNo = accountNo;
        this.bankName  = bankName;
        this.bankCode  = bankCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestCheckBankAccount)) return false;
        RequestCheckBankAccount that = (RequestCheckBankAccount) other;
        if (!Intrinsics.areEqual(this.accountNo, that.accountNo)) return false;
        if (!Intrinsics.areEqual(this.bankName,  that.bankName))  return false;
        if (!Intrinsics.areEqual(this.bankCode,  that.bankCode))  return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31: string hashes a, b and c give (a*31 +
        // b)*31 + c, wrapping on int overflow.
        int result = this.accountNo.hashCode();
        result = result * 31 + this.bankName.hashCode();
        result = result * 31 + this.bankCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestCheckBankAccount(accountNo=").append(this.accountNo);
        sb.append(", bankName=").append(this.bankName);
        sb.append(", bankCode=").append(this.bankCode);
        sb.append(')');
        return sb.toString();
    }
}
