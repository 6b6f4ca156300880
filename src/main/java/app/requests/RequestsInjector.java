package app.requests;

/**
 * Called at most once per fragment, from HiltBaseFragment.inject().
 */
public interface RequestsInjector {

    /** Injects the dependencies of the given fragment. */
    void inject2(CurrentRequestsFragment fragment);
}
