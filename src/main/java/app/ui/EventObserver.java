/*
 * One LiveData Observer class handles five kinds of value, chosen by the kind fixed at
 * construction: 0 navigation commands, 1 snackbar text, 2 the loading-sheet flag, 3 SnackAction
 * dialogs, and any other value DialogData dialogs. For kinds 0 to 3 the value arrives wrapped in
 * an Event and is read through getContentIfNotHandled; a null result makes the call do nothing.
 * Kind 3 and the default branch call requireContext and requireActivity, which throw if the host
 * fragment is not attached.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textview.MaterialTextView;

import java.util.LinkedHashMap;

import app.onboarding.OkayDialogBinding;
import app.ext.UiExtensionsKt;
import app.navigation.NavCommand;
import app.ui.event.Event;
import app.ui.event.SnackAction;

import d6.e_2;

public final class EventObserver implements Observer {

    /**
     * This value selects the branch in onChanged. Any value outside 0 to 3 falls into the
     * DialogData case, so each observer's kind must match the type its LiveData emits, or the cast
     * in that branch fails.
     */
    public final int kind;
    public final BaseFragment host;


    public EventObserver(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.host = baseFragment;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseFragment host = this.host;
                Event event = (Event) obj;
                NavCommand command = (NavCommand) event.getContentIfNotHandled();
                // Only Navigate commands are handled; null content and any other NavCommand
                // subtype are skipped.
                if (command != null && command instanceof NavCommand.Navigate) {
                    NavCommand.Navigate navigate = (NavCommand.Navigate) command;
                    // The fields are tried in priority order: directions win over args, and args
                    // win over a bare destination id. Both later branches need destinationId to be
                    // set.
                    if (navigate.directions != null) {
                        NavController controller = NavHostFragment.findNavController(host);
                        NavDirections directions = navigate.directions;
                        e_2.e(directions);
                        // The extras carry an empty shared-element map, so no shared elements are
                        // registered for this navigation.
                        LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();
                        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build();
                        controller.navigate(directions.getActionId(), directions.getArguments(), null, extras);
                    } else if (navigate.args != null) {
                        NavController controller = NavHostFragment.findNavController(host);
                        Integer destinationId = navigate.destinationId;
                        e_2.e(destinationId);
                        int intValue = destinationId;
                        Bundle args = navigate.args;
                        e_2.e(args);
                        controller.navigate(intValue, args, null, null);
                    } else {
                        NavController controller = NavHostFragment.findNavController(host);
                        Integer destinationId = navigate.destinationId;
                        e_2.e(destinationId);
                        controller.navigate(destinationId, null, null, null);
                    }
                }
                return;
            }
            case 1: {
                BaseFragment host = this.host;
                Event event = (Event) obj;
                String message = (String) event.getContentIfNotHandled();
                if (message != null) {
                    host.showSnackbar(message);
                }
                return;
            }
            case 2: {
                BaseFragment host = this.host;
                Event event = (Event) obj;
                Boolean flag = (Boolean) event.getContentIfNotHandled();
                if (flag != null) {
                    host.showLoadingSheet(flag);
                }
                return;
            }
            case 3: {
                BaseFragment host = this.host;
                Event event = (Event) obj;
                SnackAction action = (SnackAction) event.getContentIfNotHandled();
                if (action != null) {
                    String title = action.title;
                    String message = action.message;
                    AlertDialog dialog = new AlertDialog.Builder(host.requireContext()).create();
                    OkayDialogBinding binding = OkayDialogBinding.inflate(LayoutInflater.from(host.requireContext()));
                    ((MaterialTextView) binding.titleText).setText(title);
                    binding.contentText.setText(message);
                    ((TextView) binding.okayButton).setText("Okay");
                    // Because the dialog is cancelable, a back press closes it without the
                    // button's listener, and then neither the deeplink nor navigateUp runs.
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    e_2.e(window);
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setView(binding.getRoot());
                    FragmentActivity activity = host.requireActivity();
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) binding.okayButton).setOnClickListener(new ButtonLinkListener(dialog, action, host));
                    dialog.show();
                }
                return;
            }
            default: {
                Fragment host = this.host;
                // Unlike the other kinds, the value here is the DialogData itself rather than an
                // Event. There is no handled check, so each emitted value opens a new dialog.
                RegistrationViewModel.DialogData data = (RegistrationViewModel.DialogData) obj;
                String title = data.title;
                String content = data.content;
                AlertDialog dialog = new AlertDialog.Builder(host.requireContext()).create();
                OkayDialogBinding binding = OkayDialogBinding.inflate(LayoutInflater.from(host.requireContext()));
                ((MaterialTextView) binding.titleText).setText(title);
                binding.contentText.setText(content);
                ((TextView) binding.okayButton).setText("Okay");
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                e_2.e(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView(binding.getRoot());
                FragmentActivity activity = host.requireActivity();
                UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                ((TextView) binding.okayButton).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
                return;
            }
        }
    }
}
