/*
 * Gson model for a bank account lookup, mapping the snake_case JSON keys onto four string fields
 * with value-style equals, hashCode and toString.
 */
package app.data.response;

import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class BankAccountResponse {
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("bank_code")
    private String bankCode;
    @SerializedName("bank_name")
    private String bankName;

    public final String getAccountName() {
        return this.accountName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BankAccountResponse)) {
            return false;
        } else {
            BankAccountResponse that = (BankAccountResponse)other;
            // Intrinsics.areEqual compares with equals but treats two nulls as equal, so absent
            // fields match each other.
            if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountNumber, that.accountNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bankCode, that.bankCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bankName, that.bankName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combined as ((name*31 + number)*31 + code)*31 + bankName; the middle fields go through
        // Objects.hashCode, which gives 0 for null, while the first and last are dereferenced
        // directly.
        int result = this.accountName.hashCode() * 31;
        result = (result + java.util.Objects.hashCode(this.accountNumber)) * 31;
        result = (result + java.util.Objects.hashCode(this.bankCode)) * 31;
        return this.bankName.hashCode() + result;
    }

    @Override
    public String toString() {
        // The label text differs from the class and field names, so log output reads
        // ResponseCheckBankAccount and accountNo.
        return new StringBuilder("ResponseCheckBankAccount(accountName=").append(this.accountName)
                .append(", accountNo=").append(this.accountNumber).append(", bankCode=").append(this.bankCode).append(", bankName=").append(this.bankName).append(')').toString();
    }
}
