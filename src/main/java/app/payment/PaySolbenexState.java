/*
 * Immutable state for a payment screen, holding five nullable fields with value equality, a
 * matching hash and a readable toString, in the manner of a Kotlin data class. The no-argument
 * constructor yields a state with every field null. Because equality and hash cover every field,
 * two states built from equal values count as the same.
 */
package app.payment;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.data.response.SolbenexAccountResponse;

public final class PaySolbenexState {


    /**
     * A null field means the value is absent; each nullable field below follows this rule.
     */
    @Nullable
    public final Boolean loading;

    @Nullable
    public final Boolean checkLoading;

    @Nullable
    public final String checkFailed;

    /**
     * Holds the account response; equality of whole states depends on SolbenexAccountResponse's
     * own equals and hashCode.
     */
    @Nullable
    public final SolbenexAccountResponse checkSuccess;

    @Nullable
    public final Boolean transferStatus;

    public PaySolbenexState(@Nullable Boolean loading, @Nullable Boolean checkLoading, @Nullable String checkFailed, @Nullable SolbenexAccountResponse checkSuccess, @Nullable Boolean transferStatus, int mask) {
        this.loading = loading;
        this.checkLoading = checkLoading;
        this.checkFailed = checkFailed;
        this.checkSuccess = checkSuccess;
        this.transferStatus = transferStatus;
    }

    public PaySolbenexState() {
        // Every field is null here.
        this(null, null, null, null, null, 31);
    }

    @Override
    public boolean equals(Object o) {
        // Each field is compared with null-aware equality, so two nulls match. checkSuccess relies
        // on SolbenexAccountResponse's own equals.
        if(this == o) {
            return true;
        } else if(!(o instanceof PaySolbenexState)) {
            return false;
        } else {
            PaySolbenexState other = (PaySolbenexState)o;
            if(!Intrinsics.areEqual(this.loading, other.loading)) {
                return false;
            } else if(!Intrinsics.areEqual(this.checkLoading, other.checkLoading)) {
                return false;
            } else if(!Intrinsics.areEqual(this.checkFailed, other.checkFailed)) {
                return false;
            } else if(!Intrinsics.areEqual(this.checkSuccess, other.checkSuccess)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transferStatus, other.transferStatus);
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order, with a null field adding 0. All null gives
        // 0. loading = TRUE with the rest null gives 1231 × 31⁴ = 1136854351.
        Boolean booleanValue = this.loading;
        int result = 0;
        int fieldHash;
        if(booleanValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanValue.hashCode();
        }

        int result1 = fieldHash * 31;
        booleanValue = this.checkLoading;
        if(booleanValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanValue.hashCode();
        }

        fieldHash = (result1 + fieldHash) * 31;
        String failed = this.checkFailed;
        int failedHash;
        if(failed == null) {
            failedHash = 0;
        } else {
            failedHash = failed.hashCode();
        }

        int result2 = (fieldHash + failedHash) * 31;
        SolbenexAccountResponse success = this.checkSuccess;
        if(success == null) {
            fieldHash = 0;
        } else {
            fieldHash = success.hashCode();
        }

        fieldHash = (result2 + fieldHash) * 31;
        booleanValue = this.transferStatus;
        if(booleanValue != null) {
            result = booleanValue.hashCode();
        }

        return fieldHash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example of output: PaySolbenexState(loading=null, checkLoading=true, checkFailed=null,
        // checkSuccess=null, transferStatus=null).
        sb.append("PaySolbenexState(loading=").append(this.loading).append(", checkLoading=").append(this.checkLoading).append(", checkFailed=").append(this.checkFailed).append(", checkSuccess=").append(this.checkSuccess).append(", transferStatus=").append(this.transferStatus).append(')');
        return sb.toString();
    }
}
