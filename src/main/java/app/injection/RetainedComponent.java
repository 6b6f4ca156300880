package app.injection;

/**
 * Base of the generated component's Retained part: the entry points that
 * {@link BaseFragmentEntryPoint} lists.
 */
public abstract class RetainedComponent extends BaseFragmentEntryPoint {
}
