/*
 * Phone-number entry screen. It inflates the add-phone layout into a RegisterPhoneBinding and
 * creates its RegisterPhoneViewModel lazily from its own view-model store. Creating the binding
 * fails with a NullPointerException that names the first required child view that is missing.
 * setupListeners adds a text watcher that toggles the continue button on each edit, and hands
 * clicks to PhoneContinueClickListener together with the binding.
 */
package com.miverix.login.addnewdevice;

import app.registerphone.ViewBindingFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ext.UiExtensionsKt;
import listeners.PhoneContinueClickListener;
import app.sheet.LoadingSheet;
import app.ui.RegistrationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import databinding.RegisterPhoneBinding;

import collections.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RegisterPhoneFragment extends ViewBindingFragment {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModel;

    public RegisterPhoneFragment() {
        // The provider returns this fragment and ViewModelStoreProvider reads that fragment's
        // store, so the view model is scoped to this fragment.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Nothing is created here: the lazy builds the view model on its first getValue, and the
        // null factory producer leaves the choice of factory to the library.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.createClass(RegisterPhoneViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the view unattached; container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_add_phone, container, false);
        // id is set to each view just before it is looked up, so when a lookup fails the code
        // below reports that view's name.
        int id = R.id.btn_continue;
        MaterialButton matui = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (matui != null) {
            id = R.id.confirm_sheet_body;
            MaterialTextView texui = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_body);
            if (texui != null) {
                id = R.id.confirm_sheet_title;
                MaterialTextView texui2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.confirm_sheet_title);
                if (texui2 != null) {
                    id = R.id.mat_country_code;
                    TextInputEditText mat_country_code = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.mat_country_code);
                    if (mat_country_code != null) {
                        id = R.id.mat_phone;
                        TextInputEditText mat_phone = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.mat_phone);
                        if (mat_phone != null) {
                            id = R.id.textview4;
                            MaterialTextView texui3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textview4);
                            if (texui3 != null) {
                                id = R.id.til_country_code;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_country_code);
                                if (textInputLayout != null) {
                                    id = R.id.til_phone;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_phone);
                                    if (textInputLayout2 != null) {
                                        // Reached only when all eight children were found; the
                                        // root is cast to ConstraintLayout, so a root of any other
                                        // type throws ClassCastException.
                                        return new RegisterPhoneBinding((ConstraintLayout) view, matui, texui, texui2, mat_country_code, mat_phone, texui3, textInputLayout, textInputLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if mat_phone is absent, id is R.id.mat_phone and the message ends with that
        // resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RegistrationViewModel getViewModel() {
        // The first call triggers view-model creation through the lazy; later calls return the
        // same instance.
        return (RegisterPhoneViewModel) this.viewModel.getValue();
    }

    @Override
    public void setupListeners() {
        this.loadingSheet = new LoadingSheet(null, 1);
        // The cast holds because createBinding returns a RegisterPhoneBinding.
        final RegisterPhoneBinding binding = (RegisterPhoneBinding) getBinding();
        TextView mat_phone = binding.matPhone;
        Intrinsics.checkNotNullExpressionValue(mat_phone, "matPhone");
        mat_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Continue is only enabled once a full 10-digit number is typed
                int length = String.valueOf(editable).length();
                // Length counts the characters of String.valueOf(editable): a tenth character
                // enables the button, an eleventh character or a deletion back to nine disables it
                // again, and a null editable becomes the text "null" of length 4.
                if (length == 10) {
                    // The keyboard is hidden every time the text reaches exactly ten characters,
                    // including after deleting back down from eleven.
                    RegisterPhoneFragment.this.hideKeyboard();
                    MaterialButton btn_continue = binding.btnContinue;
                    Intrinsics.checkNotNullExpressionValue(btn_continue, "btnContinue");
                    UiExtensionsKt.enableView(btn_continue);
                    return;
                }
                // Every other length falls through to here, so the button state is recomputed on
                // each edit.
                MaterialButton btn_continue2 = binding.btnContinue;
                Intrinsics.checkNotNullExpressionValue(btn_continue2, "btnContinue");
                UiExtensionsKt.disableView(btn_continue2);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // PhoneContinueClickListener is given this fragment and the same binding the watcher uses.
        binding.btnContinue.setOnClickListener(new PhoneContinueClickListener(this, binding));
    }
}
