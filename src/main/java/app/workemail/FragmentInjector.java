/*
 * Declares the one call through which the generated component injects the work-email sheet.
 */
package app.workemail;

/**
 * HiltSheetFragment casts its generated component to this type and calls inject once per sheet.
 */
public interface FragmentInjector {
    void inject(WorkEmailAuthFragment fragment);
}
