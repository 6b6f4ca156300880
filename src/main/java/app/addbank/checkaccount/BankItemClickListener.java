package app.addbank.checkaccount;

import android.view.View;
import android.widget.AdapterView;

import app.data.response.BankListResponse;

import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;

import launchers.ViewModelLauncher;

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
        // The position maps straight back into getBanks() because onBanks fills the adapter in
        // that same order. Reordering or filtering either list breaks the match.
        BankListResponse.Bank bank = (BankListResponse.Bank) banks.getBanks().get(index);
        ViewModelLauncher.launch(viewModel, false, new CheckBankAccountJob(viewModel, bank, null), 1);
    }
}
