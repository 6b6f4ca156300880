/*
 * Declares the one call by which the generated component injects the vouch-history fragment.
 */
package app.vouch.history;

/**
 * HistoryHiltFragment casts the generated component to this type to inject the vouch-history tab
 * once.
 */
public interface VouchHistoryInjector {
    void injectRequestHistoryFragment(RequestHistoryFragment fragment);
}
