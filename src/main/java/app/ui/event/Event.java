package app.ui.event;

public final class Event<T> {
    public final T content;
    /**
     * Starts false and is never reset once set, so getContentIfNotHandled returns the content at
     * most once.
     */
    public boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    // Hands out the content only on the first call; later calls return null.
    public final T getContentIfNotHandled() {
        T content = null;
        if (this.hasBeenHandled != true) {
            hasBeenHandled = true;
            content = this.content;
        } else {
            content = null;
        }
        return content;
    }
}
