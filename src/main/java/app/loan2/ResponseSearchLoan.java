/*
 * Maps a loan search result. The "user_details" object becomes a LoanDetails holding the loan's
 * id, amount, description, duration and a nested LoanUser with first and last name, email and
 * phone. Each level is built through its no-argument constructor and filled by reflection, and the
 * getters expose only part of what is stored. equals and hashCode cascade from ResponseSearchLoan
 * through LoanDetails into LoanUser, so hashing succeeds only when every nested field is present.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class ResponseSearchLoan {
    /**
     * Left null if the user_details key is missing, in which case hashCode throws.
     */
    @SerializedName("user_details")
    private LoanDetails userDetails;

    public ResponseSearchLoan() {
    }

    public final LoanDetails getUserDetails() {
        return userDetails;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseSearchLoan)) {
            return false;
        } else {
            ResponseSearchLoan other = (ResponseSearchLoan)o;
            if (!e_2.b(this.userDetails, other.userDetails)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Cascades into LoanDetails.hashCode, which in turn hashes the nested LoanUser.
        return this.userDetails.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponseSearchLoan(userDetails=";
        builder.append(text).append(this.userDetails).append(')');
        text = builder.toString();
        return text;
    }

    public static final class LoanUser {
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;
        @SerializedName("phone")
        private String phone;
        public LoanUser(){

        }

        public final String getEmail() {
            return email;
        }

        public final String getFirstName() {
            return firstName;
        }

        public final String getLastName() {
            return lastName;
        }

        public final String getPhone() {
            return phone;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof LoanUser)) {
                return false;
            } else {
                LoanUser other = (LoanUser)o;
                if (!e_2.b(this.firstName, other.firstName)) {
                    return false;
                } else if (!e_2.b(this.lastName, other.lastName)) {
                    return false;
                } else if (!e_2.b(this.email, other.email)) {
                    return false;
                } else {
                    if (!e_2.b(this.phone, other.phone)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // All four strings are dereferenced, so a user object missing any key fails here. With
            // "a", "b", "c", "d" the fold is ((97*31+98)*31+99)*31+100 = 2987074.
            int result = this.firstName.hashCode();
            result = result * 31 + this.lastName.hashCode();
            result = result * 31 + this.email.hashCode();
            result = result * 31 + this.phone.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints as User(...) with lower-case firstname and lastname labels.
            String text = "User(firstname=";
            builder.append(text).append(this.firstName).append(", lastname=").append(this.lastName).append(", email=").append(this.email).append(", phone=").append(this.phone).append(')');
            text = builder.toString();
            return text;
        }
    }

    public static final class LoanDetails {
        @SerializedName("loan_id")
        private String loanId;
        /**
         * Parsed as a double, unlike the string amounts in the payment and invoice models, and
         * left at 0.0 when the key is missing.
         */
        @SerializedName("amount")
        private double amount;
        /**
         * description and durationInDays have no getters and feed only equals, hashCode and
         * toString. The duration stays a String as received.
         */
        @SerializedName("description")
        private String description;
        @SerializedName("duration_in_days")
        private String durationInDays;
        @SerializedName("user")
        private LoanUser user;

        public LoanDetails(){

        }

        public final double getAmount() {
            return amount;
        }

        public final String getLoanId() {
            return loanId;
        }

        public final LoanUser getUser() {
            return user;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof LoanDetails)) {
                return false;
            } else {
                LoanDetails other = (LoanDetails)o;
                if (!e_2.b(this.loanId, other.loanId)) {
                    return false;
                } else if (!e_2.b(this.amount, other.amount)) {
                    return false;
                } else if (!e_2.b(this.description, other.description)) {
                    return false;
                } else if (!e_2.b(this.durationInDays, other.durationInDays)) {
                    return false;
                } else {
                    if (!e_2.b(this.user, other.user)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            int result = this.loanId.hashCode();
            // Double.hashCode folds the amount's bit pattern, so 0.0 adds 0 before the next
            // multiply, while -0.0 adds Integer.MIN_VALUE.
            result = result * 31 + Double.hashCode(this.amount);
            result = result * 31 + this.description.hashCode();
            result = result * 31 + this.durationInDays.hashCode();
            result = result * 31 + this.user.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints as Details(...), with the labels loadId, loanDesc and loanPeriod standing for
            // loanId, description and durationInDays.
            String text = "Details(loadId=";
            builder.append(text).append(this.loanId).append(", amount=").append(this.amount).append(", loanDesc=").append(this.description).append(", loanPeriod=").append(this.durationInDays).append(", user=").append(this.user).append(')');
            text = builder.toString();
            return text;
        }
    }
}
