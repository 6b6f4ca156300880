/*
 * Reacts to the date picker's SheetEvent. For a DateSelected it builds a Confirm dialog stating
 * the formatted date and the loan's current amount, with Proceed wired to ConfirmClickListener and
 * Change to DismissClickListener. For any other event it does nothing and returns Unit.
 */
package app.loans.extend;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.WindowColorHelper;
import app.ext.SheetEvent;
import app.ext.UiExtensionsKt;
import app.onboarding.YesNoDialogBinding;
import app.util.StringExtensions;
import app.util2.AppUtilsKt;

import collections.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowConfirmDialog extends Lambda implements Function1 {
    public final ExtendLoanFragment fragment;

    public ShowConfirmDialog(ExtendLoanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object event) {
        SheetEvent it = (SheetEvent) event;
        if (!(it instanceof SheetEvent.Dismissed) && it instanceof SheetEvent.DateSelected) {
            // mili is the picker's selection in epoch milliseconds; the formatted string goes into
            // the message and is also passed on as the text for the new-due-date field.
            String diff = AppUtilsKt.formatDate(new Date(((SheetEvent.DateSelected) it).mili), null, null, 3);
            // The current amount is turned into a string with String.valueOf and formatted using
            // the SIM country code; the currency sign is fixed text.
            String dateMsg =
                    ("You have selected " + diff) + " as new date to payback your loan of ₦"
                            + StringExtensions.formatAmount(String.valueOf(fragment.response.getCurrentAmount()), false, UiExtensionsKt.fragmentSimCountryCode(fragment), 0, 5);
            AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
            YesNoDialogBinding binding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
            binding.titleText.setText("Confirm");
            ((TextView) binding.yesButton).setText("Proceed");
            ((TextView) binding.noButton).setText("Change");
            WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(binding.contentText, dateMsg, dialog, false));
            dialog.setView((MaterialCardView) binding.root);
            FragmentActivity activity = fragment.requireActivity();
            UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
            ((TextView) binding.yesButton).setOnClickListener(new ConfirmClickListener(dialog, fragment, diff, it));
            ((TextView) binding.noButton).setOnClickListener(new DismissClickListener(dialog));
            // Change only closes this dialog, and the user can tap the date field again to reopen
            // the picker.
            dialog.show();
        }

        return Unit.INSTANCE;
    }
}
