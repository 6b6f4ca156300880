package app.menu;

import hc.i_2;

import sc.a_2;

public final class ActionEntry extends MenuEntry {

    public final a_2<i_2> action;

    /**
     * Calling this runs the action as a side effect and always returns -1.
     */
    @Override
    public long getDuration() {
        this.action.b();
        return -1;
    }

    // Only the second name and flag are passed on to the base entry.
    public ActionEntry(a_2<i_2> action, String ignoredName, boolean ignoredFlag, String name, boolean enabled) {
        super(name, enabled);
        this.action = action;
    }
}
