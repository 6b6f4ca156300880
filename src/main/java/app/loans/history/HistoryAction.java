package app.loans.history;

import collections.ConstructorMarker;

/**
 * Actions for loading the loan history:
 * - `Retry`: retry loading.
 * - `Reload`: load the history again.
 */
public abstract class HistoryAction {
    /**
     * Each subclass exposes a shared INSTANCE. The actions carry no state, so one object per kind
     * is enough.
     */
    public HistoryAction() {}

    public HistoryAction(ConstructorMarker marker) {}

    public static final class Retry extends HistoryAction {
        /**
         * This is a stateless singleton; comparing against INSTANCE identifies a retry.
         */
        public static final HistoryAction.Retry INSTANCE = new HistoryAction.Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class Reload extends HistoryAction {
        public static final HistoryAction.Reload INSTANCE = new HistoryAction.Reload();

        public Reload() {
            super(null);
        }
    }
}
