/*
 * Base type for screen states. Loading and Toast are value classes with their own equals, hashCode
 * and toString, while IdleState, ReadyState and ClosedState each expose a shared INSTANCE.
 */
package app.shop.product;

import collections.ConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    /**
     * Loading carries no fields, so any two Loading values are equal and hash to 0.
     */
    public static final class Loading extends UiState {

        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            if (!(object instanceof Loading)) return false;
            final Loading other = (Loading) object;
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "Loading(show=false)";
        }
    };

    public static final class Toast extends UiState {
        /**
         * message is always null, so every Toast equals every other Toast and hashes to 0.
         */
        private final String message = null;

        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            if (!(object instanceof Toast)) return false;
            final Toast other = (Toast) object;
            if (!Intrinsics.areEqual(message, other.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return message == null ? 0 : message.hashCode();
        }

        @Override
        public String toString() {
            return "Toast(message=" + message + ")";
        }
    };

    public static final class IdleState extends UiState {
        /**
         * These classes keep Object equality, so compare against INSTANCE by reference. A
         * separately constructed IdleState does not equal it.
         */
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() { super(null); }
    }

    public static final class ReadyState extends UiState {
        public static final ReadyState INSTANCE = new ReadyState();

        public ReadyState() { super(null); }
    }

    public static final class ClosedState extends UiState {
        public static final ClosedState INSTANCE = new ClosedState();

        public ClosedState() { super(null); }
    }

    public UiState() { super(); }

    public UiState(ConstructorMarker $constructor_marker) { this();}
}
