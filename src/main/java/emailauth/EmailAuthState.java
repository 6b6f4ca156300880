/*
 * Represents the email sign-up screen's states as subclasses: Confirm and Loading are stateless
 * singletons, while ValidationError carries one FieldError naming the empty field. FieldError
 * kinds are singletons too, so ValidationError equality, which compares types, holds between two
 * errors for the same field.
 */
package emailauth;

import collections.ConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmailAuthState {

	public EmailAuthState() {}

	/**
	 * Subclasses pass null here; the marker parameter only gives this constructor a signature
	 * apart from the no-argument one.
	 */
	public EmailAuthState(ConstructorMarker marker) {}

	/** The details are complete and should be confirmed. */
	public static final class Confirm extends EmailAuthState {
		public static final Confirm INSTANCE = new Confirm();

		public Confirm() {
			super(null);
		}
	}

	/** Registration is in progress. */
	public static final class Loading extends EmailAuthState {
		public static final Loading INSTANCE = new Loading();

		public Loading() {
			super(null);
		}
	}

	/** A required field is missing. */
	public static final class ValidationError extends EmailAuthState {
		public final FieldError type;

		public ValidationError(FieldError type) {
			super(null);
			this.type = type;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof ValidationError)) return false;
			ValidationError other = (ValidationError) o;
			// areEqual is null-safe, so two errors whose type is null compare equal.
			return Intrinsics.areEqual(type, other.type);
		}

		@Override
		public int hashCode() {
			return type.hashCode();
		}

		@Override
		public String toString() {
			return "ValidationError(type=" + type + ")";
		}
	}

	public abstract static class FieldError {

		/**
		 * This is the only constructor, so each field kind passes a null marker.
		 */
		public FieldError(ConstructorMarker marker) {}

		public static final class EmailRequired extends FieldError {
			public static final EmailRequired INSTANCE = new EmailRequired();

			public EmailRequired() {
				super(null);
			}
		}

		public static final class PasswordRequired extends FieldError {
			public static final PasswordRequired INSTANCE = new PasswordRequired();

			public PasswordRequired() {
				super(null);
			}
		}

		public static final class ConfirmPasswordRequired extends FieldError {
			public static final ConfirmPasswordRequired INSTANCE = new ConfirmPasswordRequired();

			public ConfirmPasswordRequired() {
				super(null);
			}
		}
	}
}
