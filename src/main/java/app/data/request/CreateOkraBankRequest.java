/*
 * Holds four bank-account strings that Gson fills or writes under the keys shown. There is no
 * constructor, so every field starts null until set by deserialization. Equality and hashing treat
 * each field null-safely.
 */
package app.data.request;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateOkraBankRequest {
    @SerializedName("bank_name")
    private String bankName;
   /**
    * Sent under customer_id, not the okra_customer_id key used by the customer request class.
    */
   @SerializedName("customer_id")
    private String okraCustomerId;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("account_id")
    private String accountId;

    public String toString() {
        return "RequestCreateOkraBank(bankName=" + this.bankName + ", okraCustomerId=" + this.okraCustomerId + ", accountNo=" + this.accountNo + ", accountId=" + this.accountId + (char)41;
    }

    public int hashCode() {
        // Objects.hashCode returns 0 for null, so the hash works even when every field is still
        // unset.
        int bankNameHash = Objects.hashCode(this.bankName);
        int customerIdHash = Objects.hashCode(this.okraCustomerId);
        int accountNoHash = Objects.hashCode(this.accountNo);
        int accountIdHash = Objects.hashCode(this.accountId);

        // Standard 31-multiplier chain in field order. For example, field hashes 1, 2, 3 and 4
        // give ((1*31+2)*31+3)*31+4 = 31810, and all-null fields give 0.
        return ((bankNameHash * 31 + customerIdHash) * 31 + accountNoHash) * 31 + accountIdHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateOkraBankRequest)) {
            return false;
        } else {
            CreateOkraBankRequest that = (CreateOkraBankRequest)other;
            // Fields are compared null-safely in the same order as the hash, returning false at
            // the first mismatch.
            if (!Intrinsics.areEqual(this.bankName, that.bankName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.okraCustomerId, that.okraCustomerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountNo, that.accountNo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.accountId, that.accountId) ? true : false;
            }
        }
    }
}
