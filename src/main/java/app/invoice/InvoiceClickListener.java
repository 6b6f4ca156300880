/*
 * Click handler shared by the invoice sheet's buttons and chosen by type: types 0 and 1 only
 * dismiss the sheet, and any other type checks the invoice total before going on. A total over
 * 100,000 brings a cap alert naming the invoice's company. Otherwise an empty mAmount brings a
 * no-quota error, a total within the parsed mAmount launches CheckStatusCoroutine on the sheet's
 * view model, and a larger total brings an alert stating the maximum amount. Each alert is built
 * the same way: not cancelable, a transparent window, the okay-dialog layout, and an okay button
 * whose listener dismisses it.
 */
package app.invoice;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.dashboard.loans.invoice.InvoiceViewModel;

import app.ext.UiExtensionsKt;
import app.loan2.InvoiceResponse;
import app.onboarding.OkayDialogBinding;
import app.onboarding.InvoiceSheetBinding;
import app.util.StringExtensions;
import launcher.ViewModelLauncher;

public final class InvoiceClickListener implements View.OnClickListener {

    public final int type;
    public final InvoiceSheetFragment fragment;

    public InvoiceClickListener(InvoiceSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 return after dismissing; every other value falls out of the switch into
        // the validation below.
        switch (this.type) {
            case 0:
                final BottomSheetDialogFragment it = this.fragment;
                int i = InvoiceSheetFragment.ZERO;
                d6.e_2.k(it, "this$0");
                it.dismiss();
                return;
            case 1:
                final BottomSheetDialogFragment it2 = this.fragment;
                int i2 = InvoiceSheetFragment.ZERO;
                d6.e_2.k(it2, "this$0");
                it2.dismiss();
                return;
            default:
        }
        final InvoiceSheetFragment sheet = this.fragment;
        int i3 = InvoiceSheetFragment.ZERO;
        d6.e_2.k(sheet, "this$0");

        // The total shown in matTotal is parsed back to a number. Exactly 100,000 passes and goes
        // on, while 100,001 takes the cap alert in the else branch.
        if (StringExtensions.parseAmount(((InvoiceSheetBinding) sheet.getBinding()).matTotal.getText().toString()) <= 100000.0d) {
            // An empty mAmount is treated as having no loan quota, so only the error dialog is
            // shown and nothing is launched.
            if (sheet.mAmount.length() == 0) {
                // create() builds the dialog without showing it; the view and the listener are set
                // up first, and show() comes last.
                final AlertDialog show = new AlertDialog.Builder(sheet.requireContext()).
                        create();
                OkayDialogBinding dialogbindingInflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(sheet.requireContext()));

                final MaterialTextView materialTextView = (MaterialTextView) dialogbindingInflate.titleText;
                materialTextView.setText("Error");
                final TextView textView = dialogbindingInflate.contentText;
                textView.setText("You have no maximum loan quota.");
                ((TextView) dialogbindingInflate.okayButton).setText("Okay");
                // Not cancelable, so back presses and outside touches leave it open, and the okay
                // button is the way to close it.
                show.setCancelable(false);

                Window window = show.getWindow();
                d6.e_2.e(window);
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));

                // setView must come before show() for the custom layout to be used when the dialog
                // is created.
                show.setView(dialogbindingInflate.getRoot());

                FragmentActivity lifecycleOwner = sheet.requireActivity();
                d6.e_2.i(lifecycleOwner, "requireActivity()");

                UiExtensionsKt.attachUserInteractionCallback(show, lifecycleOwner);

                final TextView textView2 = (TextView) dialogbindingInflate.okayButton;
                View.OnClickListener dismissAlertListener = new DismissAlertListener(show);
                textView2.setOnClickListener(dismissAlertListener);
                show.show();

            } else {

                // mAmount is formatted to two decimals and parsed back, giving the maximum as a
                // double for the comparison below.
                double parserAmount = StringExtensions.parseAmount(StringExtensions.formatDecimal(sheet.mAmount, false, UiExtensionsKt.fragmentSimCountryCode(sheet), 2));

                // A total equal to the maximum is accepted: with a maximum of 50,000, a total of
                // 50,000 launches the check and 50,001 shows the alert.
                if (StringExtensions.parseAmount(((InvoiceSheetBinding) sheet.getBinding()).matTotal.getText().toString()) <= parserAmount) {
                    InvoiceViewModel invoiceViewModel = sheet.getViewModel();
                    // Only this branch starts any work; every other outcome just shows a dialog.
                    ViewModelLauncher.launch(invoiceViewModel, false, new CheckStatusCoroutine(invoiceViewModel, null), 1);

                } else {

                    StringExtensions.formatDecimal(String.valueOf(parserAmount), false, UiExtensionsKt.fragmentSimCountryCode(sheet), 2);
                    // This maximum, formatted with the flag set to true, is the figure shown to
                    // the user in the alert text.
                    String backAmount = StringExtensions.formatDecimal(String.valueOf(parserAmount), true, UiExtensionsKt.fragmentSimCountryCode(sheet), 2);

                    InvoiceResponse responseInvoice = sheet.invoice;
                    // Reading the invoice before it has been stored on the sheet throws here
                    // instead of showing the alert.
                    if (responseInvoice == null) {
                        d6.e_2.s("mResponseInvoice");
                        throw null;
                    }
                    String string = "The maximum amount you can borrow is N" + backAmount + ". \n"
                            + "Get an updated invoice from " + responseInvoice.getCompany().getCompanyName() + "";

                    final AlertDialog show2 = new AlertDialog.Builder(sheet.requireContext()).
                            create();
                    OkayDialogBinding dialogbindingInflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(sheet.requireContext()));

                    final MaterialTextView materialTextView2 = (MaterialTextView) dialogbindingInflate.titleText;
                    materialTextView2.setText("Alert!");
                    final TextView textView4 = dialogbindingInflate.contentText;
                    textView4.setText(string);

                    ((TextView) dialogbindingInflate.okayButton).setText("Okay");
                    show2.setCancelable(false);

                    Window window = show2.getWindow();
                    d6.e_2.e(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));

                    show2.setView(dialogbindingInflate.getRoot());

                    final FragmentActivity lifecycleOwner = sheet.requireActivity();
                    d6.e_2.i(lifecycleOwner, "requireActivity()");

                    UiExtensionsKt.attachUserInteractionCallback(show2, lifecycleOwner);
                    final TextView textView3 = (TextView) dialogbindingInflate.okayButton;
                    View.OnClickListener dismissInfoListener = new DismissInfoListener(show2);
                    textView3.setOnClickListener(dismissInfoListener);
                    show2.show();
                }
            }
        } else {
            // Same guard as above: the cap alert needs the stored invoice for its company name.
            InvoiceResponse responseInvoice = sheet.invoice;
            if (responseInvoice == null) {
                d6.e_2.s("mResponseInvoice");
                throw null;
            }
            String string = "You can't borrow more than N100,000 on this platform\n" +
                    "Get an updated invoice from " + responseInvoice.getCompany().getCompanyName();

            final AlertDialog show = new AlertDialog.Builder(sheet.requireContext()).
                    create();
            OkayDialogBinding dialogbindingInflate = OkayDialogBinding.inflateDialog(LayoutInflater.from(sheet.requireContext()));
            final MaterialTextView materialTextView2 = (MaterialTextView) dialogbindingInflate.titleText;
            materialTextView2.setText("Alert!");
            final TextView textView = dialogbindingInflate.contentText;
            textView.setText(string);
            ((TextView) dialogbindingInflate.okayButton).setText("Okay");
            show.setCancelable(false);
            Window window = show.getWindow();
            d6.e_2.e(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            show.setView(dialogbindingInflate.getRoot());
            FragmentActivity lifecycleOwner2 = sheet.requireActivity();
            d6.e_2.i(lifecycleOwner2, "requireActivity()");

            UiExtensionsKt.attachUserInteractionCallback(show, lifecycleOwner2);
            final TextView textView2 = (TextView) dialogbindingInflate.okayButton;
            View.OnClickListener dismissDialogListener = new DismissDialogListener(show);
            textView2.setOnClickListener(dismissDialogListener);
            show.show();
        }

    }
}
