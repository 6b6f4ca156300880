/*
 * Click handler for the address sheet's two buttons. Mode 0 closes the sheet. Any other mode
 * validates the three fields and, when all are filled, formats them into one string for the
 * sheet's addressCallback.
 */
package app.checkout.sheets;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;

import app.ext.UiExtensionsKt;
import app.onboarding.AddressBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressSheetActionListener implements View.OnClickListener {
    public final int mode;
    public final AddressSheet sheet;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    AddressSheet sheet = this.sheet;
                    AddressBinding binding = (AddressBinding) sheet.getBinding();
                    TextInputEditText addressInput = binding.matAddress;
                    AutoCompleteTextView stateInput = binding.matState;
                    AutoCompleteTextView lgaInput = binding.matLga;
                    // Fields are checked in the order address, state, LGA, and only the first
                    // empty one gets a "Required" error per click; errors set on earlier clicks
                    // are not cleared here.
                    if (UiExtensionsKt.textOfInput(addressInput).length() == 0) {
                        binding.tilAddress.setError("Required");
                    } else if (UiExtensionsKt.textOf(stateInput).length() == 0) {
                        binding.tilState.setError("Required");
                    } else if (UiExtensionsKt.textOf(lgaInput).length() == 0) {
                        binding.tilLga.setError("Required");
                    } else {
                        String address = UiExtensionsKt.textOfInput(binding.matAddress);
                        String lga = UiExtensionsKt.textOf(binding.matLga);
                        String state = UiExtensionsKt.textOf(binding.matState);
                        // The LGA comes before the state, with a comma only after the street:
                        // street "5 Oak Road", LGA "North" and state "Kano" give "5 Oak Road,
                        // North Kano".
                        String fullAddress = address + ", " + lga + " " + state;
                        Function1<? super String, Unit> addressCallback = sheet.addressCallback;
                        // With no callback set, the click does nothing further and the sheet stays
                        // open.
                        if (addressCallback != null) {
                            addressCallback.invoke(fullAddress);
                            sheet.dismiss();
                        }
                    }
                    return;
                }
        }
    }

    public AddressSheetActionListener(AddressSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }
}
