/*
 * Models a paged vouch history with the same shape as the payment history. ResponseVouchHistory
 * wraps the "msg" object as a VouchHistoryPage carrying a page number, a total, the next page's
 * URL and a "data" list of Vouch rows, each with a borrower's full name, username, status and
 * creation time. Gson builds each object through its no-argument constructor and fills the fields
 * by reflection, and only getters are public. equals and hashCode cascade from the wrapper through
 * the page into every Vouch.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ResponseVouchHistory {
    /**
     * The msg key must hold an object to map onto VouchHistoryPage.
     */
    @SerializedName("msg")
    private VouchHistoryPage message;

    public ResponseVouchHistory(){

    }
    public final VouchHistoryPage getMessage() {
        return message;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseVouchHistory)) {
            return false;
        } else {
            ResponseVouchHistory other = (ResponseVouchHistory)o;
            if (!e_2.b(this.message, other.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Needs message to be set: a response without msg parses to a null page, and this call
        // then throws.
        return this.message.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponseVouchHistory(message=";
        builder.append(text).append(this.message).append(')');
        text = builder.toString();
        return text;
    }

    /**
     * All four values are Strings as received, including status and created_at.
     */
    public static final class Vouch {
        @SerializedName("borrower_fullname")
        private String borrowerFullname;
        @SerializedName("borrower_username")
        private String borrowerUsername;
        @SerializedName("status")
        private String status;
        @SerializedName("created_at")
        private String createdAt;

        public Vouch(){

        }

        public final String getBorrowerFullname() {
            return borrowerFullname;
        }

        public final String getBorrowerUsername() {
            return borrowerUsername;
        }

        public final String getCreatedAt() {
            return createdAt;
        }
        public final String getStatus() {
            return status;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Vouch)) {
                return false;
            } else {
                Vouch other = (Vouch)o;
                if (!e_2.b(this.borrowerFullname, other.borrowerFullname)) {
                    return false;
                } else if (!e_2.b(this.borrowerUsername, other.borrowerUsername)) {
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
            // Every field is dereferenced, so a missing key throws here. With "a", "b", "c", "d"
            // the fold is ((97*31+98)*31+99)*31+100 = 2987074.
            int result = this.borrowerFullname.hashCode();
            result = result * 31 + this.borrowerUsername.hashCode();
            result = result * 31 + this.status.hashCode();
            result = result * 31 + this.createdAt.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String text = "Vouch(borrowerFullName=";
            // borrowerFullname is labelled borrowerFullName and createdAt is labelled createdDate.
            builder.append(text).append(this.borrowerFullname).append(", borrowerUsername=").append(this.borrowerUsername).append(", status=").append(this.status).append(", createdDate=").append(this.createdAt).append(')');
            text = builder.toString();
            return text;
        }
    }

    /**
     * currentPage and total have no getters and count only in equals, hashCode and toString.
     */
    public static final class VouchHistoryPage {
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("total")
        private int total;
        @SerializedName("next_page_url")
        private String nextPageUrl;
        @SerializedName("data")
        private List<Vouch> data;

        public VouchHistoryPage(){

        }
        public final String getNextPageUrl() {
            return nextPageUrl;
        }

        public final List<Vouch> getData() {
            return data;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof VouchHistoryPage)) {
                return false;
            } else {
                VouchHistoryPage other = (VouchHistoryPage)o;
                // The int fields are compared with != first; then nextPageUrl and data are
                // compared.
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
            int base = this.currentPage;
            int result = base * 31;
            result += this.total;
            result *= 31;
            String url = this.nextPageUrl;
            // Only the URL may be null here, and it then contributes 0. For page 1, total 0, a
            // null URL and an empty list, the result is ((1*31+0)*31+0)*31+1 = 29792.
            int urlHash = url == null ? 0 : url.hashCode();

            // base is reused as a scratch value. The arithmetic is still result*31 + urlHash,
            // multiplied by 31 again before the data hash is added.
            base =   result + urlHash;
            result = base * 31;
            result = result + this.data.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String text = "Message(currentPage=";
            // Prints as Message(...), like the payment page, with total labelled totalPages and
            // data labelled vouchHistories.
            builder.append(text).append(this.currentPage).append(", totalPages=").append(this.total).append(", nextPage=").append(this.nextPageUrl).append(", vouchHistories=").append(this.data).append(')');
            text = builder.toString();
            return text;
        }
    }
}
