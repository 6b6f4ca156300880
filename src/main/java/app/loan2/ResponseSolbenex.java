/*
 * Maps a response listing pallies. The "pallys_details" object becomes a SolbenexData, whose
 * "data" array holds Solbenex entries read from the pallies_* keys. Each class is instantiated
 * without arguments and has its private fields set by reflection; callers get getters only,
 * reaching the entries through getPallysDetails().getData(). equals compares the fields of each
 * level in declaration order, and hashCode follows the same path down to every entry.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Outer wrapper whose single field nests one more wrapper, SolbenexData, around the list of Solbenex
 * entries.
 */
public final class ResponseSolbenex {
    /**
     * The outer key is spelled pallys, while every nested key uses pallies. Each spelling must
     * match the JSON exactly or the field stays null.
     */
    @SerializedName("pallys_details")
    private SolbenexData pallysDetails;

    public ResponseSolbenex() {
    }

    public final SolbenexData getPallysDetails() {
        return pallysDetails;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseSolbenex)) {
            return false;
        } else {
            ResponseSolbenex other = (ResponseSolbenex)o;
            if (!e_2.b(this.pallysDetails, other.pallysDetails)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Needs pallysDetails to be set. SolbenexData's own hashCode in turn needs its list to be
        // set.
        return this.pallysDetails.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponseSolbenex(data=";
        builder.append(text).append(this.pallysDetails).append(')');
        text = builder.toString();
        return text;
    }

    /**
     * solbenexEmail has no getter, but it still counts in equals, hashCode and toString.
     */
    public static final class Solbenex {
        @SerializedName("pallies_id")
        private String solbenexId;
        @SerializedName("pallies_email")
        private String solbenexEmail;
        @SerializedName("pallies_first_name")
        private String solbenexFirstName;
        @SerializedName("pallies_last_name")
        private String solbenexLastName;
        @SerializedName("pallies_loan_status")
        private String loanStatus;
        @SerializedName("pallies_username")
        private String solbenexUsername;
        /**
         * The selfie is kept as an opaque string; nothing in this class parses or loads it.
         */
        @SerializedName("pallies_selfie")
        private String solbenexSelfie;

        public final String getLoanStatus() {
            return this.loanStatus;
        }

        public final String getSolbenexFirstName() {
            return this.solbenexFirstName;
        }

        public final String getSolbenexId() {
            return this.solbenexId;
        }

        public final String getSolbenexLastName() {
            return this.solbenexLastName;
        }

        public final String getSolbenexUsername() {
            return this.solbenexUsername;
        }

        public final String getSolbenexSelfie() {
            return this.solbenexSelfie;
        }

        /**
         * instanceof suffices because Solbenex is final, so a subclass can never be compared. The
         * first mismatching field returns false.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Solbenex)) {
                return false;
            } else {
                Solbenex other = (Solbenex)o;
                if (!e_2.b(this.solbenexId, other.solbenexId)) {
                    return false;
                } else if (!e_2.b(this.solbenexEmail, other.solbenexEmail)) {
                    return false;
                } else if (!e_2.b(this.solbenexFirstName, other.solbenexFirstName)) {
                    return false;
                } else if (!e_2.b(this.solbenexLastName, other.solbenexLastName)) {
                    return false;
                } else if (!e_2.b(this.loanStatus, other.loanStatus)) {
                    return false;
                } else if (!e_2.b(this.solbenexUsername, other.solbenexUsername)) {
                    return false;
                } else {
                    if (!e_2.b(this.solbenexSelfie, other.solbenexSelfie)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // Null handling splits the fields. solbenexId, solbenexEmail and loanStatus are dereferenced
            // and must be set. First name, last name, username and selfie contribute 0 when null.
            // Keep this split in step with equals when adding fields.
            int result = this.solbenexId.hashCode();
            // For example, solbenexId "1" (hash 49) and solbenexEmail "e" (101) give 49*31+101 =
            // 1620 before the first name is folded in.
            result = result * 31 + this.solbenexEmail.hashCode();
            String value = this.solbenexFirstName;
            // A null first name adds 0, the same as an empty string, whose String hash is also 0.
            result = result * 31 + (value == null ? 0 : value.hashCode());
            value = this.solbenexLastName;
            result = result * 31 + (value == null ? 0 : value.hashCode());
            result = result * 31 + this.loanStatus.hashCode();
            value = this.solbenexUsername;
            result = result * 31 + (value == null ? 0 : value.hashCode());
            value = this.solbenexSelfie;
            result = result * 31 + (value == null ? 0 : value.hashCode());
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String prefix = "Solbenex(solbenexId=";
            // Labels such as solbenexFirstname and pallyselfie differ in case from the field names.
            // Anything matching on this output has to use these exact labels.
            builder.append(prefix).append(this.solbenexId).append(", solbenexEmail=").append(this.solbenexEmail).append(", solbenexFirstname=").append(this.solbenexFirstName).append(", solbenexLastname=").append(this.solbenexLastName).append(", loanStatus=").append(this.loanStatus).append(", solbenexUsername=").append(this.solbenexUsername).append(", pallyselfie=").append(this.solbenexSelfie).append(')');
            String result = builder.toString();
            return result;
        }
    }

    /**
     * Sits between ResponseSolbenex and the list. An absent data key leaves the list null, which
     * hashCode cannot handle.
     */
    public static final class SolbenexData {
        @SerializedName("data")
        private List<Solbenex> data;

        public SolbenexData(){

        }
        /**
         * Returns the stored list itself, so any change made through it shows in this object's
         * equals, hashCode and toString.
         */
        public final List<Solbenex> getData() {
            return data;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SolbenexData)) {
                return false;
            } else {
                SolbenexData other = (SolbenexData)o;
                if (!e_2.b(this.data, other.data)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Under the List contract, the hash starts at 1 and folds in each Solbenex hash with
            // 31, so a list with one entry of hash h gives 31 + h.
            return this.data.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints as Data(...), not SolbenexData(...).
            String text = "Data(pallies=";
            builder.append(text).append(this.data).append(')');
            text = builder.toString();
            return text;
        }
    }
}
