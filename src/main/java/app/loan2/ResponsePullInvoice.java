/*
 * Maps a response that lists invoices under the "tickets" key. Each one is parsed into an Invoice
 * with its date, total, receipt number, an edit value, a list of
 * InvoiceResponse.InvoiceDescription entries and a nested Company that holds only a company name.
 * Each class is created through its no-argument constructor, and its private fields are filled by
 * reflection; nothing else assigns them. Equality and hashing cascade from the outer list through
 * every Invoice into its descriptions and its Company, so the description type's own equals and
 * hashCode take part too.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ResponsePullInvoice {
    /**
     * Left null when the tickets key is absent, and hashCode then throws.
     */
    @SerializedName("tickets")
    private List<Invoice> tickets;

    public ResponsePullInvoice(){

    }
    public final List<Invoice> getTickets() {
        return tickets;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponsePullInvoice)) {
            return false;
        } else {
            ResponsePullInvoice other = (ResponsePullInvoice)o;
            if (!e_2.b(this.tickets, other.tickets)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Under the List contract, the list hash starts at 1 and folds in each Invoice's hash with
        // multiplier 31.
        return this.tickets.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponsePullInvoice(invoices=";
        builder.append(text).append(this.tickets).append(')');
        text = builder.toString();
        return text;
    }

    public static final class Invoice {
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("total")
        private String total;
        /**
         * No getter exposes the descriptions; only equals, hashCode and toString read them.
         */
        @SerializedName("description")
        private List<InvoiceResponse.InvoiceDescription> description;
        @SerializedName("receipt_no")
        private String receiptNo;
        @SerializedName("edit")
        private String edit;
        @SerializedName("company")
        private Company company;

        public Invoice(){

        }
        public final Company getCompany() {
            return company;
        }

        public final String getCreatedAt() {
            return createdAt;
        }

        public final String getEdit() {
            return edit;
        }

        public final String  getReceiptNo() {
            return receiptNo;
        }

        public final String getTotal() {
            return total;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Invoice)) {
                return false;
            } else {
                Invoice other = (Invoice)o;
                if (!e_2.b(this.createdAt, other.createdAt)) {
                    return false;
                } else if (!e_2.b(this.total, other.total)) {
                    return false;
                } else if (!e_2.b(this.description, other.description)) {
                    return false;
                } else if (!e_2.b(this.receiptNo, other.receiptNo)) {
                    return false;
                } else if (!e_2.b(this.edit, other.edit)) {
                    return false;
                } else {
                    if (!e_2.b(this.company, other.company)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // Dereferences all six fields, including company and the description list, so an
            // invoice lacking any of those keys throws NullPointerException here, while toString
            // still prints null for it.
            int result = this.createdAt.hashCode();
            result = result * 31 + this.total.hashCode();
            result = result * 31 + this.description.hashCode();
            result = result * 31 + this.receiptNo.hashCode();
            result = result * 31 + this.edit.hashCode();
            result = result * 31 + this.company.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String text = "Invoice(createdAt=";
            // The description field is labelled descriptions in the output.
            builder.append(text).append(this.createdAt).append(", total=").append(this.total).append(", descriptions=").append(this.description).append(", receiptNo=").append(this.receiptNo).append(", edit=").append(this.edit).append(", company=").append(this.company).append(')');
            text = builder.toString();
            return text;
        }

        /**
         * Keeps only the company_name key of the nested company object; Gson's default mapping
         * skips any other keys in that object.
         */
        public static final class Company {
            @SerializedName("company_name")
            private String companyName;

            public Company(){

            }
            public final String getCompanyName() {
                return companyName;
            }

            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                } else if (!(o instanceof Company)) {
                    return false;
                } else {
                    Company other = (Company)o;
                    if (!e_2.b(this.companyName, other.companyName)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            public int hashCode() {
                // Equal to companyName's String hash, so two Company objects with the same name
                // hash alike, in line with equals.
                return this.companyName.hashCode();
            }

            public String toString() {
                StringBuilder builder = new StringBuilder();
                String text = "Company(companyName=";
                builder.append(text).append(this.companyName).append(')');
                text = builder.toString();
                return text;
            }
        }
    }
}
