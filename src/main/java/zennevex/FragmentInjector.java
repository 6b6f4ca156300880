/*
 * BaseHiltFragment.inject casts its generated component to this type to inject a ZenneVexSheet.
 */
package zennevex;

public interface FragmentInjector {
    void injectZenneVexSheet(ZenneVexSheet zenneVexSheet);
}
