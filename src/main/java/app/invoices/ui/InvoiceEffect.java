/*
 * One-shot UI effects emitted alongside invoice state. ShowToast, the only subtype here, carries a
 * message that InvoiceFragment shows as a toast. It compares and hashes by message alone, so two
 * toasts with the same text are equal.
 */
package app.invoices.ui;

import java.util.Objects;

import collections.ConstructorMarker;

public abstract class InvoiceEffect {

    public static final class ShowToast extends InvoiceEffect {
        public final String message;

        public ShowToast(String message) {
            super((ConstructorMarker) null);
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowToast)) {
                return false;
            }
            ShowToast showToast = (ShowToast) other;
            return Objects.equals(this.message, showToast.message);
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder appendable = new StringBuilder("Toast(message=");
            return appendable.append(this.message).append(')').toString();
        }

    }

    public InvoiceEffect() {
    }

    /**
     * The marker-taking constructor only delegates to the no-argument one, and subclasses pass
     * null.
     */
    public InvoiceEffect(ConstructorMarker marker) {
        this();
    }
}
