/*
 * A set of screen states. Idle, Refreshing, Empty and Dismissed carry no data and expose shared
 * INSTANCE objects. Loading carries a show flag and Alert a message, and both compare by value.
 */
package app.dashboard.outstanding;



import d6.e_2;

public abstract class ViewState {
	/**
	 * The stateless variants do not override equals, so they compare by identity; comparisons hold
	 * only when INSTANCE is used, since the public constructors can make other objects.
	 */
	public static final class Idle extends ViewState {
		public static final Idle INSTANCE = new Idle();
		public Idle() { }
	}
	public static final class Refreshing extends ViewState {
		public static final Refreshing INSTANCE = new Refreshing();
		public Refreshing() { }
	}
	public static final class Empty extends ViewState {
		public static final Empty INSTANCE = new Empty();
		public Empty() { }
	}
	public static final class Loading extends ViewState {
		public final boolean show;
		public Loading(boolean show) {
			this.show = show;
		}
    @Override
		public boolean equals(Object other) {
			if(this == other) {
				return true;
			}
			if(!(other instanceof Loading)) {
				return false;
			}
			Loading loading = (Loading) other;
			return show == loading.show;
		}
		@Override
		public int hashCode() {
			// The hash is 1 for true and 0 for false, consistent with equals on show.
			int flag = show ? 1 : 0;
			return flag != 0 ? 1 : 0;
		}
		@Override
		public String toString() {
			return new StringBuilder("Loading(show=").append(show).append(')').toString();
		}
	}
	public static final class Alert extends ViewState {
		public final String message;
		public Alert(String message) {
			this.message = message;
		}
    @Override
		public boolean equals(Object other) {
			if(this == other) {
				return true;
			}
			if(!(other instanceof Alert)) {
				return false;
			}
      Alert alert = (Alert)other;
      if(!e_2.b(message, alert.message)) return false;
      return true;
		}
    @Override
		public int hashCode() {
			// Requires a non-null message; hashing an Alert built with null throws
			// NullPointerException.
			return message.hashCode();
		}
    @Override
		public String toString() {
			return new StringBuilder("Alert(message=").append(message).append(')').toString();
		}
	}
	public static final class Dismissed extends ViewState {
		public static final Dismissed INSTANCE = new Dismissed();
		public Dismissed() { }
	}

	public ViewState() { }
}
