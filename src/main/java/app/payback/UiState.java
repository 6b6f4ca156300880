/*
 * Holds display states: an alert with a message, an idle state, a loading flag, or a toast. Alert
 * and Loading compare by value, Idle offers a shared INSTANCE, and Toast2 carries no data. Alert,
 * Idle and Loading call the marker constructor with null, which only delegates to the no-argument
 * one.
 */
package app.payback;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {

    public static final class Alert extends app.payback.UiState {
        public final java.lang.String message;

        public Alert(java.lang.String message) {
            super(null);
            this.message = message;
        }

        @Override // java.lang.Object
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UiState.Alert)) {
                return false;
            }
            app.payback.UiState.Alert alert = (UiState.Alert) other;
            // Intrinsics.areEqual is null-safe, so two Alerts with null messages are equal.
            if (!Intrinsics.areEqual(this.message, alert.message)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Hashes the message only, which matches equals on that single field.
            return this.message.hashCode();
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            java.lang.StringBuilder sb = new java.lang.StringBuilder("Alert(message=");
            sb.append((java.lang.Object) this.message);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Idle extends app.payback.UiState {
        /**
         * Idle keeps Object's identity equals, so two Idle objects match only when they are the
         * same object. INSTANCE gives every caller that same object.
         */
        public static final app.payback.UiState.Idle INSTANCE = new app.payback.UiState.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends app.payback.UiState {
        public final boolean show;

        public Loading(boolean show) {
            super(null);
            this.show = show;
        }

        @Override // java.lang.Object
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof app.payback.UiState.Loading)) {
                return false;
            }
            app.payback.UiState.Loading loading = (UiState.Loading) other;
            boolean show = this.show;
            boolean otherShow = loading.show;
            // Two Loadings are equal exactly when their show flags match, true with true or false
            // with false.
            if (show && otherShow) {
                return true;
            }
            if (!show && !otherShow) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            boolean show = this.show;
            int hash = 1;
            // Maps true to 1 and false to 0. For true the condition is false, so hash stays 1. For
            // false it is true, so hash becomes 0. Equal Loadings therefore hash alike.
            if (!(show && show)) {
                hash = show ? 1 : 0;
            }
            return hash;
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            java.lang.StringBuilder sb = new java.lang.StringBuilder("Loading(show=");
            sb.append(this.show);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Toast2 extends app.payback.UiState {

        @Override // java.lang.Object
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof app.payback.UiState.Toast2)) {
                return false;
            }
            app.payback.UiState.Toast2 toast2 = (UiState.Toast2) other;
            Objects.requireNonNull(toast2);
            // Both arguments are null literals, so this check never fails and any two Toast2
            // objects are equal.
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            throw null;
        }

        @Override // java.lang.Object
        public java.lang.String toString() {
            // Fixed text, since Toast2 has no message field.
            return "Toast(message=null)";
        }
    }

    public UiState() {
    }

    /**
     * The marker argument is ignored; its only role is to give subclasses a constructor they call
     * with null.
     */
    public UiState(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
