/*
 * Declares the one method through which the generated component injects OnBoardSheet2.
 */
package onboard;

/**
 * The generated component, as HiltViewFragment casts it, to inject the second KYC sheet.
 */
public interface OnboardingFragmentInjector {
    void injectFragment(OnBoardSheet2 sheet);
}
