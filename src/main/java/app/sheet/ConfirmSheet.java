/*
 * Bottom sheet that asks the user to confirm, showing two texts and a yes/no pair of buttons from
 * the confirm_sheet layout. createBinding builds the binding by hand. setupViews then fills in the
 * texts and wires both buttons to SheetClickListener. Index 0 runs onConfirm and then closes the
 * sheet; any other index only closes it.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBottomSheet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.binding.ButtonsPanelBinding;

public final class ConfirmSheet extends BaseBottomSheet {
    public final String title;
    public final String body;
    /**
     * Runs only from the confirm button, just before the sheet is dismissed.
     */
    public final Function0<Unit> onConfirm;

    public ConfirmSheet(String title, String body, Function0<Unit> onConfirm) {
        this.title = title;
        this.body = body;
        this.onConfirm = onConfirm;
    }

    @Override
    public void setupViews() {
        ButtonsPanelBinding binding = (ButtonsPanelBinding) getBinding();
        binding.messageText.setText(title);
        binding.titleText.setText(body);
        binding.confirmButton.setOnClickListener(new SheetClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new SheetClickListener(this, 1));
    }

    @Override
    public ViewBinding createBinding() {
        // missingId always holds the ID being looked up at that moment, so if a child is absent
        // the exception names the first missing one. For example, if btn_no is found but btn_yes
        // is absent, the message names btn_yes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.confirm_sheet, null, false);
        int missingId = R.id.btn_no;
        MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_no);
        if (noButton != null) {
            missingId = R.id.btn_yes;
            MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_yes);
            if (yesButton != null) {
                missingId = R.id.confirm_sheet_body;
                MaterialTextView bodyView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_body);
                if (bodyView != null) {
                    missingId = R.id.confirm_sheet_title;
                    MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_title);
                    if (titleView != null) {
                        return new ButtonsPanelBinding((ConstraintLayout) view, noButton, yesButton, bodyView, titleView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSheetStateChanged(int sheetState) {
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

}
