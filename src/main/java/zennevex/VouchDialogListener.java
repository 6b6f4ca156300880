/*
 * Drives the sheet's confirmation flow from one click listener class, with the action code chosen
 * at construction. Both confirm branches build a message from the sheet's loanDetails and inflate
 * YesNoDialogBinding into a newly created AlertDialog with a transparent window. They attach Yes
 * to DeclineVouchListener or ZenneVexListener and No to a dismiss-only listener, then show the
 * dialog. loanDetails must be set before either confirm branch runs, or the branch throws before
 * any dialog exists.
 */
package zennevex;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import app.ext.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.loan2.ResponseSearchLoan;
import app.onboarding.YesNoDialogBinding;
import app.util.StringExtensions;

/* action: 0 closes the sheet, 1 asks before declining, anything else asks before vouching. */
public final class VouchDialogListener implements View.OnClickListener {
    /**
     * Not validated: any value other than 0 and 1, such as 2 or -1, falls through to the vouch
     * confirmation.
     */
    public final int action;
    public final ZenneVexSheet fragment;

    public VouchDialogListener(ZenneVexSheet zenneVexSheet, int i) {
        this.action = i;
        this.fragment = zenneVexSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BottomSheetDialogFragment sheet = this.fragment;
                int i = ZenneVexSheet.$stable;
                // Dismisses the bottom sheet itself; this branch builds no dialog.
                sheet.dismiss();
                return;
            }
            case 1: {
                ZenneVexSheet zenneVexSheet = this.fragment;
                int i = ZenneVexSheet.$stable;
                // With a first name F, the message reads: Are you sure you want to decline F's
                // vouch request?
                StringBuilder append = new StringBuilder().append("Are you sure you want to decline ");
                ResponseSearchLoan.LoanDetails loanDetails = zenneVexSheet.loanDetails;
                if (loanDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                String message = append.append(loanDetails.getUser().getFirstName()).append("'s vouch request?").toString();
                // create() builds the dialog without displaying it, so the view, background and
                // listeners are all in place before show().
                AlertDialog dialog = new AlertDialog.Builder(zenneVexSheet.requireContext()).create();
                YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(zenneVexSheet.requireContext()));
                binding.titleText.setText("Decline Request");
                ((TextView) binding.yesButton).setText("Yes");
                ((TextView) binding.noButton).setText("No");
                binding.messageText.setText(message);
                // Lets Back cancel the dialog, in which case neither button listener runs.
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Color 0 is fully transparent, so the inflated card view supplies the only
                // visible background.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView((MaterialCardView) binding.rootView);
                FragmentActivity activity = zenneVexSheet.requireActivity();
                UiExtensionsKt.setupDialog(dialog, activity);
                ((TextView) binding.yesButton).setOnClickListener(new DeclineVouchListener(dialog, zenneVexSheet));
                ((TextView) binding.noButton).setOnClickListener(new DismissDialogListener(dialog));
                dialog.show();
                return;
            }
            default: {
                ZenneVexSheet zenneVexSheet = this.fragment;
                int i = ZenneVexSheet.$stable;
                // With first name F, last name L and an amount formatted as A, the message reads:
                // You are about to vouch for F L for a loan of, then a currency sign and A.
                StringBuilder append = new StringBuilder().append("You are about to vouch for ");
                ResponseSearchLoan.LoanDetails loanDetails = zenneVexSheet.loanDetails;
                if (loanDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                StringBuilder append2 = append.append(loanDetails.getUser().getFirstName()).append(' ');
                // loanDetails is read and checked again for each use, so each read can throw when
                // it was never set.
                ResponseSearchLoan.LoanDetails loanDetails2 = zenneVexSheet.loanDetails;
                if (loanDetails2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                StringBuilder append3 = append2.append(loanDetails2.getUser().getLastName()).append(" for a loan of \u20a6");
                ResponseSearchLoan.LoanDetails loanDetails3 = zenneVexSheet.loanDetails;
                if (loanDetails3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                // The amount is turned into text with String.valueOf, then formatted with the
                // country code taken from the sheet's SIM; the other arguments are fixed values.
                String message = append3.append(StringExtensions.formatAmount(String.valueOf(loanDetails3.getAmount()), false, UiExtensionsKt.fragmentSimCountryCode(zenneVexSheet), 0, 5)).toString();
                AlertDialog dialog = new AlertDialog.Builder(zenneVexSheet.requireContext()).create();
                YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(zenneVexSheet.requireContext()));
                binding.titleText.setText("Are you sure?");
                ((TextView) binding.yesButton).setText("Yes");
                ((TextView) binding.noButton).setText("No");
                binding.messageText.setText(message);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView((MaterialCardView) binding.rootView);
                FragmentActivity activity = zenneVexSheet.requireActivity();
                UiExtensionsKt.setupDialog(dialog, activity);
                ((TextView) binding.yesButton).setOnClickListener(new ZenneVexListener(dialog, zenneVexSheet));
                ((TextView) binding.noButton).setOnClickListener(new CancelDialogListener(dialog));
                // Yes vouches through ZenneVexListener, and No only dismisses the dialog.
                dialog.show();
                return;
            }
        }
    }
}
