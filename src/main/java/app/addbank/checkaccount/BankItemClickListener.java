/*
 * Turns a click in the bank dropdown into an account check: it looks up the chosen bank in the
 * list it was built with and passes it, with the fragment's view model, to
 * CheckAccountKt.checkAccount.
 */
package app.addbank.checkaccount;

import android.view.View;
import android.widget.AdapterView;

import app.data.response.BankListResponse;

import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;


public final class BankItemClickListener implements AdapterView.OnItemClickListener {
    public final ConfirmBankFragment fragment;
    public final BankListResponse banks;

    public BankItemClickListener(ConfirmBankFragment fragment,final BankListResponse banks) {
        this.fragment = fragment;
        this.banks = banks;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        ConfirmBankViewModel viewModel = fragment.getViewModel();
        // The clicked position indexes banks.getBanks() directly, which holds only while the
        // dropdown adapter lists the names in that same order, as ConfirmBankFragment.onBanks
        // builds them.
        BankListResponse.BankItem bank = (BankListResponse.BankItem) banks.getBanks().get(index);
        CheckAccountKt.checkAccount(viewModel, bank);
    }
}
