/*
 * Single click handler for the profile menu rows, where the action code fixed at construction
 * picks the behaviour on every click. Code 0 marks the home fragment visible and goes back. Codes
 * 1 and 2 open the change-PIN and change-password sheets, passing the fragment's token. Codes 3 to
 * 7 share or open fixed web pages or start email support, and any other code opens the cards
 * sheet. Each sheet is shown on the profile fragment's child fragment manager and then appended to
 * the static DashboardFragment.pendingCallbacks list.
 */
package dashboard.profile.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.card.CardSheetFragment;
import app.changepassword.sheet.ChangePasswordSheet;
import app.changepin.ChangePinFragment;
import app.util2.AppUtilsKt;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click listener for profile menu options Handles navigation and action sheet display
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime; every value outside 0 to 7 falls through to the cards
     * sheet.
     */
    public final int action;
    public final ProfileFragment profileFragment;

    public ProfileClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        switch (this.action) {
        }
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Fragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                // The static flag is set before onBackPressed, so it already holds while the back
                // navigation runs.
                NewHomeFragment.visible = true;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                ChangePinFragment changePinSheet = new ChangePinFragment();
                String token = fragment.token;
                // A null token means the fragment's token was never assigned; Kotlin's intrinsic
                // then throws UninitializedPropertyAccessException, and no sheet is shown or
                // recorded.
                if (token != null) {
                    changePinSheet.token = token;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    changePinSheet.show(childFragmentManager, "ChangePinSheet");
                    // pendingCallbacks is cast to ArrayList, so the static list must be an
                    // ArrayList at runtime or the add throws ClassCastException; the sheet is
                    // added only after its show call returns.
                    DashboardFragment dashboardFragment = DashboardFragment.EMPTY_INSTANCE;
                    ((ArrayList) DashboardFragment.pendingCallbacks).add(changePinSheet);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
            case 2: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                ChangePasswordSheet changePasswordSheet = new ChangePasswordSheet();
                String token = fragment.token;
                if (token != null) {
                    // The password sheet receives the token through its savedText field, not
                    // through a field named token.
                    changePasswordSheet.savedText = token;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    changePasswordSheet.show(childFragmentManager, "ChangePasswordSheet");
                    DashboardFragment dashboardFragment = DashboardFragment.EMPTY_INSTANCE;
                    ((ArrayList) DashboardFragment.pendingCallbacks).add(changePasswordSheet);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
            case 3: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                // Shares the site address as text; the next case opens that same address in a
                // custom tab.
                AppUtilsKt.shareText(fragment, "https://wallet.example");
                return;
            }
            case 4: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                AppUtilsKt.openInCustomTab(fragment, "https://wallet.example");
                return;
            }
            case 5: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                AppUtilsKt.openEmailSupport(fragment);
                return;
            }
            case 6: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                // Cases 6 and 7 open the terms page and the FAQ page of the same site in a custom
                // tab.
                AppUtilsKt.openInCustomTab(fragment, "https://wallet.example/terms-and-conditions");
                return;
            }
            case 7: {
                ProfileFragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                AppUtilsKt.openInCustomTab(fragment, "https://wallet.example/faqs");
                return;
            }
            // Catches every code not listed, including negatives, and needs no token, so an
            // unexpected code still opens the cards sheet.
            default: {
                Fragment fragment = this.profileFragment;
                int none = ProfileFragment.NONE;
                DialogFragment cardsSheet = new CardSheetFragment();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                cardsSheet.show(childFragmentManager, "CardsSheet");
                DashboardFragment dashboardFragment = DashboardFragment.EMPTY_INSTANCE;
                ((ArrayList) DashboardFragment.pendingCallbacks).add(cardsSheet);
                return;
            }
        }
    }
}
