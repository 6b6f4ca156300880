/*
 * Abstract named menu entry with an enabled flag, an owning TaskQueue slot and a timestamp;
 * subclasses supply getDuration, and toString shows the name.
 */
package app.menu;

import d6.e_2;

public abstract class MenuEntry {

    public final boolean enabled;
    public okhttp3.internal.concurrent.TaskQueue owner;
    public final String name;
    public long timestamp;

    public abstract long getDuration();

    public MenuEntry(String name, boolean enabled) {
        e_2.k(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.timestamp = -1;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
