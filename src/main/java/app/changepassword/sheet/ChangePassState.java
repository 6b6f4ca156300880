/*
 * Immutable holder for one change-password screen state: a loading flag, a password issue code,
 * error text and a success flag, each nullable. Equality, hashing and the text form all compare or
 * print all four fields one by one.
 */
package app.changepassword.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassState {
    public final Boolean loading;
    public final Integer passwordIssue;
    public final String error;
    public final Boolean success;

    /**
     * The last argument is a bit mask of fields to drop: bit 1 is loading, 2 is passwordIssue, 4
     * is error and 8 is success, and each set bit forces that field to null. For example, i = 6
     * keeps loading and success and nulls passwordIssue and error.
     */
    public ChangePassState(Boolean bool, Integer num, String str, Boolean bool2, int i) {
        bool = (i & 1) != 0 ? null : bool;
        Integer num2 = (i & 2) == 0 ? num : null;
        str = (i & 4) != 0 ? null : str;
        bool2 = (i & 8) != 0 ? null : bool2;
        this.loading = bool;
        this.passwordIssue = num2;
        this.error = str;
        this.success = bool2;
    }

    public ChangePassState() {
        // Mask 15 sets all four bits, so the default state has every field null.
        this(null, null, null, null, 15);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePassState)) {
            return false;
        }
        ChangePassState changePassState = (ChangePassState) obj;
        if (!Intrinsics.areEqual(this.loading, changePassState.loading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordIssue, changePassState.passwordIssue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, changePassState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, changePassState.success)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean bool = this.loading;
        int i = 0;
        // Nulls contribute 0 and each step multiplies by 31, so the all-null default state hashes
        // to 0.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Integer num = this.passwordIssue;
        if (num != null) {
            i = num.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        String str = this.error;
        int hashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool2 = this.success;
        return hashCode2 + (bool2 != null ? bool2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChangePassState(loading=" + ((Object) this.loading) + ", passwordIssue=" + ((Object) this.passwordIssue) + ", error=" + this.error + ", success=" + ((Object) this.success) + ')';
    }
}
