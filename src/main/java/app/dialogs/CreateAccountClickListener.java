/*
 * Send handler of the pay-out account sheet. On click it gets the fragment's view model and
 * launches CreateAccountCoroutine on it with the account captured at construction. The fragment
 * and the account are kept as Object fields and cast back in onClick. Nothing is read from the
 * screen at click time.
 */
package app.dialogs;

import android.view.View;

import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;

import app.addbank.checkaccount.ConfirmBankFragment;
import app.addbank.checkaccount.CreateAccountCoroutine;
import app.data.response.BankAccountResponse;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ViewModelLauncher;

import java.util.Objects;

/**
 * Send button of the pay-out account sheet: creates the checked account (moved out of
 * MultiClickListener, type 5).
 */
public final class CreateAccountClickListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public CreateAccountClickListener(ConfirmBankFragment host, BankAccountResponse payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
                ConfirmBankFragment fragment = (ConfirmBankFragment) host;
                BankAccountResponse account = (BankAccountResponse) payload;

                int index = ConfirmBankFragment.INDEX;

                // Either check throws if its captured value is null, so a listener built with a
                // null account fails on click before any coroutine is launched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(account, "$it");
                ConfirmBankViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The account captured at construction is what the coroutine creates; the screen's
                // fields are not read again.
                ViewModelLauncher.launch$default(viewModel, false, new CreateAccountCoroutine(viewModel, account, null), 1);
    }
}
