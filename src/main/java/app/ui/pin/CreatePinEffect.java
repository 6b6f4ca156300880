/*
 * One-off events a PIN-creation view model sends to its screen: PinCreated signals success, while
 * ShowAlert carries a message to display.
 */
package app.ui.pin;

import kotlin.jvm.internal.Intrinsics;

import collections.ConstructorMarker;


public abstract class CreatePinEffect {
    public CreatePinEffect() {}

    /**
     * The subclasses pass null through this constructor; the marker is not read.
     */
    public CreatePinEffect(ConstructorMarker marker) {}

    public static final class PinCreated extends CreatePinEffect {
        /**
         * A shared instance to emit; CreatePinFragment dispatches on instanceof, so any PinCreated
         * instance is handled the same.
         */
        public static final CreatePinEffect.PinCreated INSTANCE = new CreatePinEffect.PinCreated();

        public PinCreated() {
            super(null);
        }
    }

    public static final class ShowAlert extends CreatePinEffect {
        public final String message;

        @Override
        public String toString() {
            return new StringBuilder("Alert(message=").append(this.message).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // Two alerts are equal when their messages are equal, with two null messages counting
            // as equal.
            return this == other || other instanceof CreatePinEffect.ShowAlert && Intrinsics.areEqual(this.message, ((CreatePinEffect.ShowAlert)other).message);
        }

        public ShowAlert(String message) {
            super(null);
            this.message = message;
        }
    }
}
