package onboard;

/**
 * HiltViewFragment casts its generated component to this type to inject the second KYC sheet.
 */
public interface FragmentComponent {
    void injectFragment(OnBoardSheet2 sheet);
}
