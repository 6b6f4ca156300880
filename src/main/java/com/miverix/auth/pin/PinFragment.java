/*
 * Builds the create-PIN screen: it inflates the layout into a CreatePinBinding, supplies a
 * PinViewModel scoped to this fragment, and in observeViewModel wires the continue button and both
 * PIN fields. The view model is created lazily through FragmentOwnerProvider and
 * ViewModelStoreProvider, so nothing is built until getViewModel is first called. The continue
 * listener receives the userId and token arguments, while the two text watchers only manage the
 * error state of their own layouts.
 */
package com.miverix.auth.pin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.auth.pin.HiltPinFragment;
import app.auth.pin.CreatePinClickListener;
import databinding.CreatePinBinding;
import app.sheet.LoadingSheet;
import app.ui.RegistrationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PinFragment extends HiltPinFragment {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy viewModel;

    public PinFragment() {
        // This producer returns this fragment, which ViewModelStoreProvider turns into its
        // ViewModelStore. Passing null as the factory lets the fragment's default factory create
        // the model.
        FragmentOwnerProvider factoryProducer = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PinViewModel.class), new ViewModelStoreProvider(factoryProducer), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the inflated root is returned inside the binding and cast to
        // CoordinatorLayout below.
        View view = inflater.inflate(R.layout.fragment_create_pin, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.btn_continue;
        // Each required child is looked up in turn, and id is advanced before each lookup, so on
        // falling through it names the first missing view; for example, a layout lacking et_pin
        // leaves id at R.id.et_pin.
        MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue != null) {
            id = R.id.confirm_sheet_body;
            MaterialTextView confirmSheetBody = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_body);
            if (confirmSheetBody != null) {
                id = R.id.confirm_sheet_title;
                MaterialTextView confirmSheetTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_title);
                if (confirmSheetTitle != null) {
                    id = R.id.et_pin;
                    TextInputEditText etPin = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_pin);
                    if (etPin != null) {
                        id = R.id.et_pin_confirm;
                        TextInputEditText etPinConfirm = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_pin_confirm);
                        if (etPinConfirm != null) {
                            id = R.id.pin_label;
                            MaterialTextView pinLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.pin_label);
                            if (pinLabel != null) {
                                id = R.id.til_pin;
                                TextInputLayout tilPin = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_pin);
                                if (tilPin != null) {
                                    id = R.id.til_pin_confirm;
                                    TextInputLayout tilPinConfirm = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_pin_confirm);
                                    if (tilPinConfirm != null) {
                                        return new CreatePinBinding((CoordinatorLayout) view, btnContinue, confirmSheetBody, confirmSheetTitle, etPin, etPinConfirm,
                                                pinLabel, tilPin, tilPinConfirm);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the error names that view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RegistrationViewModel getViewModel() {
        // The first call creates the PinViewModel in this fragment's store; later calls return the
        // same instance.
        return (PinViewModel) this.viewModel.getValue();
    }

    @Override
    public void observeViewModel() {
        this.loadingSheet = new LoadingSheet(null, 1);
        // requireArguments throws if the fragment has no arguments; a missing key yields null,
        // which is passed on to the click listener as is.
        String string = requireArguments().getString("userId");
        String string2 = requireArguments().getString("token");
        CreatePinBinding binding = (CreatePinBinding) getBinding();
        binding.etPin.requestFocus();
        binding.btnContinue.setOnClickListener(new CreatePinClickListener(this, string, string2));
        TextView etPin = binding.etPin;
        Intrinsics.checkNotNullExpressionValue(etPin, "etPin");
        // Each field gets its own watcher over the same binding, and each watcher only touches its
        // own layout's error.
        etPin.addTextChangedListener(new PinTextWatcher(binding));
        TextView etPinConfirm = binding.etPinConfirm;
        Intrinsics.checkNotNullExpressionValue(etPinConfirm, "etPinConfirm");
        etPinConfirm.addTextChangedListener(new PinConfirmTextWatcher(binding));
    }
}
