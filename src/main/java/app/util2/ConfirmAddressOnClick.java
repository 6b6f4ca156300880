/*
 * Turns a dialog confirmation into an address sheet. The click opens a sheet whose callback saves
 * the entered address through the shop view model, records the sheet in the dashboard's shared
 * open-sheet list, and then closes the dialog.
 */
package app.util2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.checkout.sheets.AddressSheet;
import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.shop.ShopFragment;

import java.util.ArrayList;

public final class ConfirmAddressOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final ShopFragment fragment;

    public ConfirmAddressOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        AddressSheet sheet = new AddressSheet();
        SaveAddress saveAddress = new SaveAddress(this.fragment);
        sheet.addressCallback = saveAddress;
        FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
        // Uses the parent fragment manager, so the sheet is not a child of the shop fragment; the
        // cast that follows requires the shared list to be an ArrayList.
        sheet.show(parentFragmentManager, "ConfirmAddressSheet");
        ((ArrayList) DashboardFragment.openSheets).add(sheet);
        this.dialog.dismiss();
    }
}
