/*
 * Yes-button handler of the product confirmation dialog. When the sheet has a submitCallback, it
 * passes the description text and the raw quantity text, then closes the sheet.
 */
package app.checkout.sheets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.ext.UiExtensionsKt;
import app.onboarding.ProductDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ProductDetailsSheet sheet;

    @Override
    public final void onClick(View v) {
        ProductDetailsSheet sheet = this.sheet;
        Function2<? super String, ? super String, Unit> submitCallback = sheet.submitCallback;
        if (submitCallback != null) {
            TextInputEditText descInput = ((ProductDetailsBinding) sheet.getBinding()).matProductDesc;
            submitCallback.invoke(UiExtensionsKt.textOfInput(descInput),
                    ((ProductDetailsBinding) this.sheet.getBinding()).etQuantity.getText().toString());
            this.sheet.dismiss();
        }
        // The dialog is closed in every case, so with no callback set a Yes press only closes the
        // dialog and leaves the sheet open.
        this.dialog.dismiss();
    }

    public ConfirmDialogListener(AlertDialog dialog, ProductDetailsSheet sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }
}
