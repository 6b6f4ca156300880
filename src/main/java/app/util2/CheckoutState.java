/*
 * Models each state a checkout flow can report as a subclass of one abstract base: messages to
 * show, two loading flags, a found product, a refusal with a reason and an optional spending
 * amount, and four data-free outcomes. The states that carry data, apart from the alert and error
 * ones, define equals and hashCode from their fields, so two states built from equal values
 * compare equal. The data-free states are meant to be reached through their INSTANCE singletons.
 */
package app.util2;

import collections.ConstructorMarker;
import d6.Intrinsics;
import models.Product;

public abstract class CheckoutState {

    /**
     * Short message state. Equality and hash follow the message alone; hashCode calls
     * message.hashCode(), so it needs a non-null message.
     */
    public static final class ShowToast extends CheckoutState {
        public final String message;

        public ShowToast(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowToast)) return false;
            ShowToast that = (ShowToast) o;
            return Intrinsics.areEqual(message, that.message);
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Toast(message=" + message + ')';
        }
    }


    /**
     * The hash is 1 when show is true and 0 when it is false, which matches equals on the single
     * boolean.
     */
    public static final class Loading  extends CheckoutState {
        public final boolean show;

        public Loading(boolean show) {
            this.show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CheckoutState.Loading)) return false;
            CheckoutState.Loading that = (CheckoutState.Loading) o;
            return show == that.show;
        }

        @Override
        public int hashCode() {
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    /**
     * Same shape as Loading but a separate type. Each equals checks its own class, so
     * Loading(true) and CheckoutLoading(true) never compare equal.
     */
    public static final class CheckoutLoading  extends CheckoutState {
        public final boolean show;

        public CheckoutLoading(boolean show) {
            this.show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CheckoutState.CheckoutLoading)) return false;
            CheckoutState.CheckoutLoading that = (CheckoutState.CheckoutLoading) o;
            return show == that.show;
        }

        @Override
        public int hashCode() {
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "CheckoutLoading(show=" + show + ')';
        }
    }


    /**
     * Carries no data and has no equals override. A second instance made with the public
     * constructor is not equal to INSTANCE, so checks should use instanceof or INSTANCE.
     */
    public static final class Idle extends CheckoutState {
        public static final Idle INSTANCE = new Idle();
        public Idle() {}
    }


    /**
     * Wraps the product found for checkout. Equality delegates to the product, and hashCode calls
     * product.hashCode(), so it needs a non-null product.
     */
    public static final class ProductAvailable extends CheckoutState {
        public final Product product;

        public ProductAvailable(Product product) {
            this.product = product;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProductAvailable)) return false;
            ProductAvailable that = (ProductAvailable) o;
            return Intrinsics.areEqual(product, that.product);
        }

        @Override
        public int hashCode() { return product.hashCode(); }

        @Override
        public String toString() {
            return "ProductAvailable(product=" + product + ')';
        }
    }

    /**
     * Refusal state with a required reason and a nullable spending amount.
     */
    public static final class CantCheckout extends CheckoutState {
        public final String why;
        public final Integer spending;

        public CantCheckout(String why, Integer spending) {
            // The reason is checked at construction, and hashCode relies on that when it calls
            // why.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(why, "why");
            this.why = why;
            this.spending = spending;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CantCheckout)) return false;
            CantCheckout that = (CantCheckout) o;
            return Intrinsics.areEqual(why, that.why)
                    && Intrinsics.areEqual(spending, that.spending);
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination. With a reason hash h and spending 500 the
            // result is 31*h + 500; a null spending adds 0, giving 31*h.
            int result = why.hashCode();
            result = 31 * result + (spending == null ? 0 : spending.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CantCheckout(why=" + why + ", spending=" + spending + ')';
        }
    }

    /**
     * Done, like Idle, Cancelled and Closed, has no fields and compares by identity only.
     */
    public static final class Done extends CheckoutState {
        public static final Done INSTANCE = new Done();
        public Done() {}
    }

    public static final class Cancelled extends CheckoutState {
        public static final Cancelled INSTANCE = new Cancelled();
        public Cancelled() {}
    }

    public static final class Closed extends CheckoutState {
        public static final Closed INSTANCE = new Closed();
        public Closed() {}
    }
    /** An alert with its message (the shop screen shows it in an okay dialog). */
    public static final class ShowAlert extends CheckoutState {
        /**
         * There is no equals or hashCode override, so two alerts with the same message are
         * distinct and compare unequal.
         */
        public final String message;

        public ShowAlert(String message) {
            this.message = message;
        }
    }

    /** An error message (the shop screen shows it as a snackbar). */
    public static final class ShowError extends CheckoutState {
        /**
         * Like ShowAlert, this state compares by identity and not by its message.
         */
        public final String message;

        public ShowError(String message) {
            this.message = message;
        }
    }

    public CheckoutState() {}

    /**
     * Ignores its marker argument and otherwise acts like the no-argument constructor.
     */
    public CheckoutState(ConstructorMarker marker) {}
}
