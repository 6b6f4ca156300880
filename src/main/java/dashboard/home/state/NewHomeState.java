/*
 * Immutable value holding what the home screen shows: a name, two balance strings, an active flag,
 * a withdrawal flag, and pending voucher and invoice requests. New states come from the full
 * constructor or from copy, which assembles a fresh instance by choosing, field by field, between
 * caller values and an existing state. equals, hashCode and toString all cover the same seven
 * fields, so two states with equal contents compare equal and hash alike.
 */
package dashboard.home.state;

import app.loan2.ResponsePullInvoice.Invoice;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI state for NewHomeFragment
 */
public final class NewHomeState {
    public final String name;
    public final String creditBal;
    public final String cashBal;
    public final Boolean isActive;
    public final boolean isWithDrawable;
    public final String vouchRequest;

    public final Invoice invoiceRequest;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewHomeState)) return false;
        NewHomeState that = (NewHomeState) other;

        // Intrinsics.areEqual is null-safe: two nulls count as equal, and null against a non-null
        // value counts as different.
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(creditBal, that.creditBal)) return false;
        if (!Intrinsics.areEqual(cashBal, that.cashBal)) return false;
        if (!Intrinsics.areEqual(isActive, that.isActive)) return false;
        // The primitive flag is compared directly because it can never be null.
        if (isWithDrawable != that.isWithDrawable) return false;
        if (!Intrinsics.areEqual(vouchRequest, that.vouchRequest)) return false;
        if (!Intrinsics.areEqual(invoiceRequest, that.invoiceRequest)) return false;

        return true;
    }

    public NewHomeState(String name, String creditBal, String cashBal,
            Boolean isActive, boolean isWithDrawable, String vouchRequest,
            Invoice invoiceRequest) {
        this.name = name;
        this.creditBal = creditBal;
        this.cashBal = cashBal;
        this.isActive = isActive;
        this.isWithDrawable = isWithDrawable;
        this.vouchRequest = vouchRequest;
        this.invoiceRequest = invoiceRequest;
    }

    /**
     * Default-arguments constructor: only isWithDrawable is taken over, and only while bit 16 of
     * mask is clear; every other field stays null.
     */
    public NewHomeState(String name, String creditBal, String cashBal,
            Boolean isActive, boolean isWithDrawable, String vouchRequest,
            Invoice invoiceRequest, int mask) {
        boolean withDrawable = (mask & 16) != 0 ? false : isWithDrawable;
        this.name = null;
        this.creditBal = null;
        this.cashBal = null;
        this.isActive = null;
        this.isWithDrawable = withDrawable;
        this.vouchRequest = null;
        this.invoiceRequest = null;
    }

    /**
     * Same as the full constructor with every reference null and isWithDrawable false.
     */
    public NewHomeState() {
        this(null, null, null, null, false, null, null);
    }

    /** Copies homeState; a value is taken from homeState where its bit in mask is set. */
    public static NewHomeState copy(NewHomeState homeState, String name, String creditBal, String cashBal,
            Boolean isActive, boolean isWithDrawable, String vouchRequest, Invoice invoiceRequest, int mask) {
        // Each bit picks one field in constructor order, from 1 for name up to 64 for
        // invoiceRequest; for example, mask 126 keeps only the passed name and takes the other six
        // fields from homeState, while mask 0 uses only the arguments and never reads homeState,
        // so it may then be null.
        if ((mask & 1) != 0) {
            name = homeState.name;
        }
        if ((mask & 2) != 0) {
            creditBal = homeState.creditBal;
        }
        if ((mask & 4) != 0) {
            cashBal = homeState.cashBal;
        }
        if ((mask & 8) != 0) {
            isActive = homeState.isActive;
        }
        if ((mask & 16) != 0) {
            isWithDrawable = homeState.isWithDrawable;
        }
        if ((mask & 32) != 0) {
            vouchRequest = homeState.vouchRequest;
        }
        if ((mask & 64) != 0) {
            invoiceRequest = homeState.invoiceRequest;
        }
        // The result is always a new instance; homeState itself is never changed because every
        // field is final.
        return new NewHomeState(name, creditBal, cashBal, isActive, isWithDrawable, vouchRequest, invoiceRequest);
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, counting null as 0 and the flag as 1 or 0, so
        // equal states always hash alike; an all-null state with isWithDrawable true gives 1 after
        // the flag, then 31, then 961.
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (creditBal == null ? 0 : creditBal.hashCode());
        result = result * 31 + (cashBal == null ? 0 : cashBal.hashCode());
        result = result * 31 + (isActive == null ? 0 : isActive.hashCode());
        result = result * 31 + (isWithDrawable ? 1 : 0);
        result = result * 31 + (vouchRequest == null ? 0 : vouchRequest.hashCode());
        result = result * 31 + (invoiceRequest == null ? 0 : invoiceRequest.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and prints null references as the word null.
        return "NewHomeState(name="
                + name
                + ", creditBal="
                + creditBal
                + ", cashBal="
                + cashBal
                + ", isActive="
                + isActive
                + ", isWithDrawable="
                + isWithDrawable
                + ", vouchRequest="
                + vouchRequest
                + ", invoiceRequest="
                + invoiceRequest
                + ")";
    }
}
