/*
 * Declares the one method through which the generated component injects OnBoardSheet.
 */
package onboard;

/**
 * The generated component, as HiltSheetFragment casts it, to inject the KYC progress sheet.
 */
public interface OnboardingSheetInjector {
    void injectSheet(OnBoardSheet sheet);
}
