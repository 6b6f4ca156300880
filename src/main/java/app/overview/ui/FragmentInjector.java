package app.overview.ui;

/** Listed by the generated component's entry point; no screen of the tree casts to it. */
public interface FragmentInjector {
}
