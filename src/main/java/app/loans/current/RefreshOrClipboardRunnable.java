package app.loans.current;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Patterns;

import com.miverix.dashboard.shop.ShopFragment;

import app.onboarding.CurrentLoanBinding;
import app.onboarding.FragmentRequestsCurrentBinding;
import app.requests.CurrentRequestsFragment;
import app.text.StringSearchKt;
import app.ext.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor used fixes the type. 0 stops the loan-details refresh spinner, 1 stops the
 * current-requests spinner, and 2 reads a product link from the clipboard in the shop.
 */
public final class RefreshOrClipboardRunnable implements Runnable {
    public final int type;
    public final Object target;

    public RefreshOrClipboardRunnable(ShopFragment shopFragment) {
        this.type = 2;
        this.target = shopFragment;
    }

    public RefreshOrClipboardRunnable(LoanDetailsFragment loanDetailsFragment) {
        this.type = 0;
        this.target = loanDetailsFragment;
    }

    public RefreshOrClipboardRunnable(CurrentRequestsFragment currentRequestsFragment) {
        this.type = 1;
        this.target = currentRequestsFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LoanDetailsFragment loanDetailsFragment = (LoanDetailsFragment) this.target;
                int i = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment, "this$0");
                ((CurrentLoanBinding) loanDetailsFragment.getBinding()).refreshLayout.setRefreshing(false);
                return;
            case 1:
                CurrentRequestsFragment requestsLoanFragment = (CurrentRequestsFragment) this.target;
                int i2 = CurrentRequestsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(requestsLoanFragment, "this$0");
                ((FragmentRequestsCurrentBinding) requestsLoanFragment.getBinding()).refreshLayout.setRefreshing(false);
                return;
            default:
                ShopFragment shopFragment = (ShopFragment) this.target;
                int i3 = ShopFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shopFragment, "this$0");
                Object systemService = shopFragment.requireActivity().getSystemService("clipboard");
                // A missing clipboard service, or one of another type, is treated as an empty
                // clipboard.
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                CharSequence text = null;
                if (clipboardManager != null) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first clip item is read.
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                            text = itemAt.getText();
                        }
                    }
                }
                // The text must match a full web URL. Anything else, including an empty clipboard,
                // shows a toast instead.
                if (text != null && Patterns.WEB_URL.matcher(text).matches()) {
                    // The four hosts are checked in order as substrings anywhere in the link, and
                    // the first match wins. A valid URL matching none of them does nothing and
                    // shows no toast.
                    if (StringSearchKt.containsText(text, "jumia.com.ng", false, 2)) {
                        shopFragment.openStore("Jumia", text.toString());
                        return;
                    } else if (StringSearchKt.containsText(text, "konga.com", false, 2)) {
                        shopFragment.openStore("Konga", text.toString());
                        return;
                    } else if (StringSearchKt.containsText(text, "slot.ng", false, 2)) {
                        shopFragment.openStore("Slot", text.toString());
                        return;
                    } else if (StringSearchKt.containsText(text, "payporte.com", false, 2)) {
                        shopFragment.openStore("PayPorte", text.toString());
                        return;
                    } else {
                        return;
                    }
                } else {
                    UiExtensionsKt.showFragmentToast(shopFragment, "You didn't copy a valid product link");
                    return;
                }
        }
    }
}
