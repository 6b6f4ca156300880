/*
 * Dispatches clicks from many home-screen views through one class. Each view gets an instance with
 * its own fixed caseIndex, and onClick runs the matching view-model call, sheet or website on the
 * stored fragment.
 */
package dashboard.home.state;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.home.new_home.NewHomeFragment;

import app.invoices.ui.InvoiceFragment;

import java.util.ArrayList;

// Shared click handler of the home screen; caseIndex selects the action that runs.
public final class NewHomeClickListener  implements View.OnClickListener {

    public final NewHomeFragment homeFragment;
    public final int caseIndex;

    public NewHomeClickListener(NewHomeFragment homeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        // The switch holds only a default branch, so the fragment is stored for every caseIndex.
        switch (caseIndex){
            default:
                this.homeFragment = homeFragment;
        }
    }

    @Override
    public final void onClick(View view) {
        // Several indices share an action: 0 and 8 start a payment with no query, 3 and 9 open the
        // shop, 10 and 11 open the account, and 1, like any index outside 0 to 11 (negatives
        // included), navigates to requests.
        switch (caseIndex){
            case 0:
                homeFragment.getViewModel().startPayment(null);
                break;
            case 1:
                homeFragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_requests);
                break;
            case 2:
                // The invoice number chosen in the sheet goes to SearchQueryLambda, which starts a
                // payment with it. The sheet is then recorded in DashboardFragment.openSheets,
                // which must be an ArrayList for the cast to succeed.
                InvoiceFragment sheet = new InvoiceFragment();
                sheet.onInvoiceNoSelected = new SearchQueryLambda(homeFragment);
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                sheet.show(childFragmentManager, "InvoiceSheet");
                ((ArrayList) DashboardFragment.openSheets).add(sheet);
                break;
            case 3:
                homeFragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_shop);
                break;
            case 4:
                // Cases 4 to 7 each open one fixed external site with its display title.
                homeFragment.openWebsite("http://www.jumia.com.ng", "Jumia");
                break;
            case 5:
                homeFragment.openWebsite("http://www.konga.com", "Konga");
                break;
            case 6:
                homeFragment.openWebsite("http://www.slot.ng", "Slot");
                break;
            case 7:
                homeFragment.openWebsite("http://www.payporte.com", "PayPorte");
                break;
            case 8:
                homeFragment.getViewModel().startPayment(null);
                break;
            case 9:
                homeFragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_shop);
                break;
            case 10:
                homeFragment.getViewModel().openAccount();
                break;
            case 11:
                homeFragment.getViewModel().openAccount();
                break;
            default:
                homeFragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_requests);
        }
    }

}
