/*
 * Immutable UI state for the change-PIN sheet. It holds one flag, loading, which the fragment uses
 * to swap the progress bar and the continue button.
 */
package app.changepin;

public final class ChangePinState {
   public final boolean loading;

   public ChangePinState() {
      this.loading = false;
   }

   public ChangePinState(boolean loading) {
      this.loading = loading;
   }

   public ChangePinState(boolean loading, int mask) {
      // Bit 1 of mask selects the default, false, instead of the argument: (true, 1) gives false,
      // and (true, 0) gives true.
      boolean value = (mask & 1) != 0 ? false : loading;
      this.loading = value;
   }

   @Override
   public String toString() {
      return "ChangePinState(loading=" + this.loading + ')';
   }

   @Override
   public int hashCode() {
      int hash = this.loading ? 1 : 0;
      // Yields 1 when loading and 0 otherwise, which agrees with equals.
      return hash != 0 ? 1 : hash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChangePinState)) {
         return false;
      } else {
         ChangePinState state = (ChangePinState) other;
         return this.loading == state.loading;
      }
   }
}
