package onboard;

/**
 * HiltSheetFragment casts its generated component to this type to inject the KYC progress sheet.
 */
public interface SheetComponent {
    void injectSheet(OnBoardSheet sheet);
}
