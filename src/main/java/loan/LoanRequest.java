/*
 * Immutable value holding the seven string fields of a loan request, each of which must be
 * non-null when the object is built. Equality, hashing and printing all work by value over every
 * field in the order amount, dueDate, date, rate, orderId, desc, token.
 */
package loan;

import kotlin.jvm.internal.Intrinsics;

public final class LoanRequest {
    public final String amount;
    public final String date;
    public final String desc;
    public final String dueDate;
    public final String orderId;
    public final String rate;
    public final String token;

    /**
     * The parameters come in the order amount, dueDate, date, rate, orderId, desc, token, which
     * differs from the field declaration order; because all seven are strings, swapping two of
     * them still compiles.
     */
    public LoanRequest(String amount2, String dueDate2, String date2, String rate2, String orderId2, String desc2, String token2) {
        Intrinsics.checkNotNullParameter(amount2, "amount");
        Intrinsics.checkNotNullParameter(dueDate2, "dueDate");
        Intrinsics.checkNotNullParameter(date2, "date");
        Intrinsics.checkNotNullParameter(rate2, "rate");
        Intrinsics.checkNotNullParameter(orderId2, "orderId");
        Intrinsics.checkNotNullParameter(desc2, "desc");
        Intrinsics.checkNotNullParameter(token2, "token");
        this.amount = amount2;
        this.dueDate = dueDate2;
        this.date = date2;
        this.rate = rate2;
        this.orderId = orderId2;
        this.desc = desc2;
        this.token = token2;
    }

    public boolean equals(Object obj) {
        // All seven fields must match; a difference in any single field makes the requests
        // unequal.
        return this == obj || ((obj instanceof LoanRequest) && Intrinsics.areEqual(this.amount, ((LoanRequest) obj).amount) && Intrinsics.areEqual(this.dueDate, ((LoanRequest) obj).dueDate) && Intrinsics.areEqual(this.date, ((LoanRequest) obj).date) && Intrinsics.areEqual(this.rate, ((LoanRequest) obj).rate) && Intrinsics.areEqual(this.orderId, ((LoanRequest) obj).orderId) && Intrinsics.areEqual(this.desc, ((LoanRequest) obj).desc) && Intrinsics.areEqual(this.token, ((LoanRequest) obj).token));
    }

    public int hashCode() {
        String str = this.amount;
        int i6 = 0;
        // Polynomial hash with base 31: h(amount)*31^6 + h(dueDate)*31^5 + … + h(token), wrapping
        // on int overflow. For example, with only two fields, amount "a" (97) and dueDate "b" (98)
        // give 97*31+98 = 3105. The null branches never fire for instances built by the
        // constructor.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.dueDate;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.date;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.rate;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.orderId;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.desc;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.token;
        if (str7 != null) {
            i6 = str7.hashCode();
        }
        return hashCode6 + i6;
    }

    public String toString() {
        // Prints every field in the same order that equals and hashCode use.
        return "LoanRequest(amount=" + this.amount + ", dueDate=" + this.dueDate + ", date=" + this.date + ", rate=" + this.rate + ", orderId=" + this.orderId + ", desc=" + this.desc + ", token=" + this.token + ")";
    }
}
