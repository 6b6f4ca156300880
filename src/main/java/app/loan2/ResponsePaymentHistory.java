/*
 * Models a paged payment history. ResponsePaymentHistory wraps the object under the "msg" key as a
 * PaymentHistoryPage, which carries a page number, a total, the next page's URL and the list of
 * Payment rows under "data". All three classes are filled through field reflection and expose only
 * getters, so a page's rows are read with getMessage().getData(), and getNextPageUrl() returns the
 * link as received. equals and hashCode cascade from the wrapper through the page into each
 * Payment.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ResponsePaymentHistory {
    /**
     * Gson maps the msg key onto PaymentHistoryPage, so it must hold an object here. The field
     * stays null if the key is absent.
     */
    @SerializedName("msg")
    private PaymentHistoryPage message;

    public ResponsePaymentHistory() {

    }
    public final PaymentHistoryPage getMessage() {
        return message;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponsePaymentHistory)) {
            return false;
        } else {
            ResponsePaymentHistory other = (ResponsePaymentHistory)o;
            if (!e_2.b(this.message, other.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Needs message to be set. The hash then cascades into PaymentHistoryPage.hashCode and,
        // through its list, into each Payment.
        return this.message.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponsePaymentHistory(message=";
        builder.append(text).append(this.message).append(')');
        text = builder.toString();
        return text;
    }

    /**
     * Every field is a String as received, amount included, so any numeric handling happens
     * outside this class. email has no getter but still takes part in equals, hashCode and
     * toString.
     */
    public static final class Payment {
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("ref")
        private String ref;
        @SerializedName("email")
        private String email;
        @SerializedName("phone")
        private String phone;
        @SerializedName("amount")
        private String amount;
        @SerializedName("status")
        private String status;
        @SerializedName("created_at")
        private String createdAt  ;

        public final String getAmount() {
            return amount;
        }

        public final String getCreatedAt() {
            return createdAt;
        }

        public final String getFullName() {
            return fullName;
        }

        public final String getPhone() {
            return phone;
        }

        public final String getRef() {
            return ref;
        }

        public final String getStatus() {
            return status;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Payment)) {
                return false;
            } else {
                Payment other = (Payment)o;
                if (!e_2.b(this.fullName, other.fullName)) {
                    return false;
                } else if (!e_2.b(this.ref, other.ref)) {
                    return false;
                } else if (!e_2.b(this.email, other.email)) {
                    return false;
                } else if (!e_2.b(this.phone, other.phone)) {
                    return false;
                } else if (!e_2.b(this.amount, other.amount)) {
                    return false;
                } else if (!e_2.b(this.status, other.status)) {
                    return false;
                } else {
                    if (!e_2.b(this.createdAt, other.createdAt)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // Although written out step by step, this is the usual fold result = result*31 +
            // fieldHash over the seven fields in declaration order. Each field is dereferenced, so
            // a Payment missing any key throws here.
            int fieldHash = this.fullName.hashCode();
            int result = fieldHash;
            int shifted = result * 31;
            fieldHash = this.ref.hashCode();
            result = shifted + fieldHash;
            shifted = result * 31;
            fieldHash = this.email.hashCode();
            result = shifted + fieldHash;
            shifted = result * 31;
            fieldHash = this.phone.hashCode();
            result = shifted + fieldHash;
            shifted = result * 31;
            fieldHash = this.amount.hashCode();
            result = shifted + fieldHash;
            shifted = result * 31;
            fieldHash = this.status.hashCode();
            result = shifted + fieldHash;
            shifted = result * 31;
            fieldHash = this.createdAt.hashCode();
            result = shifted + fieldHash;
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String prefix = "Payment(fullName=";
            // The labels payerEmail, payerPhone and createdDate differ from the field names email,
            // phone and createdAt.
            builder.append(prefix).append(this.fullName).append(", ref=").append(this.ref).append(", payerEmail=").append(this.email).append(", payerPhone=").append(this.phone).append(", amount=").append(this.amount).append(", status=").append(this.status).append(", createdDate=").append(this.createdAt).append(')');
            String result = builder.toString();
            return result;
        }
    }

    /**
     * currentPage and total have no getters; only equals, hashCode and toString read them.
     */
    public static final class PaymentHistoryPage {
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("total")
        private int total;
        @SerializedName("next_page_url")
        private String nextPageUrl;
        @SerializedName("data")
        private List<Payment> data;

        public final String getNextPageUrl() {
            return nextPageUrl;
        }

        public final List<Payment> getData() {
            return data;
        }

        /**
         * The two int fields are compared with != before the object fields are checked.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof PaymentHistoryPage)) {
                return false;
            } else {
                PaymentHistoryPage other = (PaymentHistoryPage)o;
                if (this.currentPage != other.currentPage) {
                    return false;
                } else if (this.total != other.total) {
                    return false;
                } else if (!e_2.b(this.nextPageUrl, other.nextPageUrl)) {
                    return false;
                } else {
                    if (!e_2.b(this.data, other.data)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // Only nextPageUrl is null-tolerant and contributes 0; data is dereferenced. For page
            // 2, total 40, a null URL and an empty list: ((2*31+40)*31+0)*31+1 = 98023.
            int page = this.currentPage;
            int result = page * 31;
            result += this.total;
            result *= 31;
            String url = nextPageUrl;
            int urlHash = url == null ? 0 : url.hashCode();
            result += urlHash;
            result *= 31;
            result += this.data.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints as Message(...), with total labelled totalPages, nextPageUrl labelled
            // nextPage and data labelled payments.
            String text = "Message(currentPage=";
            builder.append(text).append(this.currentPage).append(", totalPages=").append(this.total).append(", nextPage=").append(this.nextPageUrl).append(", payments=").append(this.data).append(')');
            text = builder.toString();
            return text;
        }
    }
}
