/*
 * Declares the single injection call that supplies an ElvoLioRequestSheet's dependencies.
 */
package app.elvolio;

public interface FragmentInjector {
    void injectElvoLioRequestSheet(ElvoLioRequestSheet injectee);
}
