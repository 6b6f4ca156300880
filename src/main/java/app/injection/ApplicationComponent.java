package app.injection;

/**
 * Base of the generated component's Application part: the entry points that
 * {@link BaseServiceEntryPoint} lists.
 */
public abstract class ApplicationComponent extends BaseServiceEntryPoint {
}
