/*
 * Result type for a loan operation; only its initial singleton is defined here. That singleton is
 * built through the marker constructor, which ignores its argument.
 */
package loan;

import app.ui.TypedBase;

import collections.ConstructorMarker;

public abstract class LoanResult extends TypedBase<LoanResult> {

    public LoanResult(ConstructorMarker marker) {
    }

    public static final class LoanResultInitial extends LoanResult {
        public static final LoanResultInitial INSTANCE = new LoanResultInitial();

        public LoanResultInitial() {
            super((ConstructorMarker) null);
        }
    }
}
