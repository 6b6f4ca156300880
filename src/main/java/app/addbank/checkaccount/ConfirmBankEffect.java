/*
 * One-off events that ConfirmBankFragment's effect handler branches on by type: show or hide
 * loading, show a toast, account confirmed, or sheet closed. The two cases that carry data compare
 * by value, and the two empty cases each offer a shared INSTANCE.
 */
package app.addbank.checkaccount;

import support.Intrinsics;

public abstract class ConfirmBankEffect {

    public ConfirmBankEffect() {}

    /**
     * show goes straight to showLoadingSheet; hashCode maps true to 1 and false to 0, in line with
     * equals.
     */
    public static final class LoadingEffect extends ConfirmBankEffect {
        public final boolean show;

        public LoadingEffect(boolean show) {
            this.show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadingEffect)) return false;
            LoadingEffect that = (LoadingEffect) o;
            return show == that.show;
        }

        @Override
        public int hashCode() {
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ")";
        }
    }

    /**
     * equals compares the messages through Intrinsics.areEqual, so two toasts with equal text are
     * equal.
     */
    public static final class ToastEffect extends ConfirmBankEffect {
        public final String message;

        public ToastEffect(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ToastEffect)) return false;
            ToastEffect that = (ToastEffect) o;
            return Intrinsics.areEqual(message, that.message);
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Toast(message=" + message + ")";
        }
    }

    /**
     * Carries no data and does not override equals, so comparisons are by identity; the fragment
     * tests it with instanceof, so any instance is handled, with INSTANCE the shared one.
     */
    public static final class AccountConfirmedEffect extends ConfirmBankEffect {
        public static final AccountConfirmedEffect INSTANCE = new AccountConfirmedEffect();

        public AccountConfirmedEffect() {}
    }

    public static final class ClosedEffect extends ConfirmBankEffect {
        public static final ClosedEffect INSTANCE = new ClosedEffect();

        public ClosedEffect() {}
    }
}
