/*
 * Gson model for a bank list response: a list of BankItem entries, each holding a bank name and
 * code, with value-style equals, hashCode and toString at both levels.
 */
package app.data.response;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BankListResponse {
    @SerializedName("banks")
    private List<BankListResponse.BankItem> banks;

    public final List<BankListResponse.BankItem> getBanks() {
        return this.banks;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BankListResponse)) {
            return false;
        } else {
            BankListResponse that = (BankListResponse)other;
            // List equality compares element by element, so it relies on BankItem.equals.
            return Intrinsics.areEqual(this.banks, that.banks);
        }
    }

    @Override
    public int hashCode() {
        // Delegates to the list's hash, which folds in each BankItem.hashCode.
        return this.banks.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ResponseGetBanks(banks=").append(this.banks).append(')').toString();
    }

    public static final class BankItem {
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("bank_code")
        private String bankCode;

        public final String getBankCode() {
            return this.bankCode;
        }

        public final String getBankName() {
            return this.bankName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BankListResponse.BankItem)) {
                return false;
            } else {
                BankListResponse.BankItem that = (BankListResponse.BankItem)other;
                if (!Intrinsics.areEqual(this.bankName, that.bankName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.bankCode, that.bankCode);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: bankName "A" (hash 65) and bankCode "B" (hash 66) give 65*31 + 66 = 2081.
            int result = this.bankName.hashCode() * 31;
            return this.bankCode.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Bank(bankName=").append(this.bankName).append(", bankCode=").append(this.bankCode).append(')').toString();
        }
    }
}
