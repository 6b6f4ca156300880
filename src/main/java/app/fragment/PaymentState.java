/*
 * Models the states a payment screen can be in: nothing, loading shown or hidden, a payment error
 * message, or a toast message. Every state except EmptyState compares by value, so two states with
 * the same flag or message are equal. EmptyState has one shared INSTANCE and compares by identity.
 */
package app.fragment;

public abstract class PaymentState {
	public PaymentState() {
	}

	public static final class EmptyState extends PaymentState {
		public static final EmptyState INSTANCE = new EmptyState();

		public EmptyState() {
			super(null);
		}
	}

	public static final class LoadingState extends PaymentState {

		public final boolean show;

		public LoadingState(boolean show) {
			super(null);
			this.show = show;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof LoadingState)) {
				return false;
			}
			return this.show == ((LoadingState) obj).show;
		}

		@Override
		public int hashCode() {
			// The hash follows the flag: Loading(true) gives 1 and Loading(false) gives 0, which
			// matches equals.
			boolean show = this.show;
			if (show) {
				return 1;
			}
			return show ? 1 : 0;
		}

		@Override
		public String toString() {
			// For example, new LoadingState(true) prints as Loading(show=true).
			StringBuilder builder = new StringBuilder("Loading(show=");
			builder.append(this.show);
			builder.append(')');
			return builder.toString();
		}
	}

	public static final class PaymentErrorState extends PaymentState {

		public final String message;

		public PaymentErrorState(String message) {
			super(null);
			this.message = message;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof PaymentErrorState)) {
				return false;
			}
			return d6.e_2.b(this.message, ((PaymentErrorState) obj).message);
		}

		@Override
		public int hashCode() {
			// Equal messages hash alike, which keeps hashCode consistent with equals.
			return this.message.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder("PaymentError(message=");
			builder.append(this.message);
			builder.append(')');
			return builder.toString();
		}
	}

	public static final class ToastState extends PaymentState {

		public final String message;

		public ToastState(String message) {
			super(null);
			this.message = message;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ToastState)) {
				return false;
			}
			return d6.e_2.b(this.message, ((ToastState) obj).message);
		}

		@Override
		public int hashCode() {
			return this.message.hashCode();
		}

		@Override
		public String toString() {
			// For example, new ToastState("Saved") prints as Toast(message=Saved).
			StringBuilder builder = new StringBuilder("Toast(message=");
			builder.append(this.message);
			builder.append(')');
			return builder.toString();
		}
	}

	/**
	 * Every subclass reaches this constructor through super(null); it only delegates to the
	 * no-argument constructor.
	 */
	public PaymentState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		this();
	}
}
