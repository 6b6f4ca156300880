package app.data.response;

import checks.Intrinsics;

import dashboard.StringAppender;

import util.hash.HashUtil;
import util.json.JsonField;

/**
 * Model filled from the JSON keys named in the annotations. Equality compares all four fields.
 */
public final class BankAccountResponse {
    @JsonField("account_name")
    private String accountName;
    @JsonField("account_number")
    private String accountNumber;
    @JsonField("bank_code")
    private String bankCode;
    @JsonField("bank_name")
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
            // The comparison treats two nulls as equal, so equals never throws on missing fields.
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
        // accountName and bankName are dereferenced directly, so this throws NullPointerException
        // if either JSON key was absent, even though equals accepts nulls.
        int result = this.accountName.hashCode() * 31;
        result = HashUtil.combine(this.accountNumber, result, 31);
        result = HashUtil.combine(this.bankCode, result, 31);
        return this.bankName.hashCode() + result;
    }

    @Override
    public String toString() {
        // The output labels accountNumber as "accountNo" and uses a different class name, so log
        // text will not match the field names.
        return StringAppender.appendClosing(android.support.v4.media.e_2.a("ResponseCheckBankAccount(accountName=").append(this.accountName)
                .append(", accountNo=").append(this.accountNumber).append(", bankCode=").append(this.bankCode).append(", bankName="), this.bankName, ')');
    }
}
