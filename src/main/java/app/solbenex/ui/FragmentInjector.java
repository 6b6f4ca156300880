/*
 * Injects an AddSolbenexSheet; HiltFragmentBase gets one by casting its generated component.
 */
package app.solbenex.ui;

public interface FragmentInjector {
    void inject(AddSolbenexSheet addSolbenexSheet);
}
