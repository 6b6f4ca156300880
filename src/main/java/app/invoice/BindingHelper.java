/*
 * Inflates the okay-dialog binding with a layout inflater built from the invoice sheet's context;
 * requireContext throws if the sheet is not attached.
 */
package app.invoice;

import android.view.LayoutInflater;

import app.onboarding.OkayDialogBinding;

public final class BindingHelper {
    public static OkayDialogBinding inflateBinding(InvoiceSheetFragment dashboardNavigation) {
        OkayDialogBinding bindingInflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(dashboardNavigation.requireContext()));
        return bindingInflate;
    }
}
