/*
 * Injection entry point that HiltSheetFragment.inject() casts its generated component to.
 */
package app.jallerix;

public interface JalleRixInjector {
  void injectJalleRixFragment(JalleRixFragment jallerix);
}
