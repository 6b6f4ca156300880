/*
 * Receives an IdUploadFragment so the injection graph can fill its dependencies.
 */
package app.idverify;

public interface FragmentInjector {
    void inject(IdUploadFragment fragment);
}
