/*
 * Injection hook that HiltSheetFragment calls once per CardSheetFragment instance.
 */
package app.card;

public interface CardSheetInjector {
    void injectCardSheetFragment(CardSheetFragment cardSheetFragment);
}
