/*
 * Immutable UI state for PIN creation that holds only whether a request is in progress.
 */
package app.ui.pin;


public final class CreatePinState {
    public final boolean loading;

    @Override
    public String toString() {
        return new StringBuilder("CreatePinState(loading=").append(this.loading).append(')').toString();
    }

    @Override
    public int hashCode() {
        int value = this.loading ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    public CreatePinState(boolean loading, int mask) {
        // Bit 0 of the mask selects the default: CreatePinState(true, 1) yields loading false,
        // while CreatePinState(true, 0) keeps true.
        boolean value = (mask & 1) != 0 ? false : loading;
        this.loading = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreatePinState)) return false;

        CreatePinState that = (CreatePinState)other;
        // Equality depends only on the loading flag.
        return this.loading == that.loading;
    }

    public CreatePinState(boolean loading) {
        this.loading = loading;
    }

    public CreatePinState() {
        this.loading = false;
    }

}
