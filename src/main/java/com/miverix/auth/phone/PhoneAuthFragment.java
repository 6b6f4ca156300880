/*
 * Drives the phone-number form. createBinding inflates the layout and requires every child view to
 * exist. setupViews wires a watcher on the number field and click listeners on three views. The
 * view model is created lazily from this fragment's own ViewModelStore through the owner and store
 * providers. The continue button is enabled only while the number field holds exactly ten
 * characters.
 */
package com.miverix.auth.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import d6.e_2;

import databinding.PhoneAuthBinding;

import app.ext.UiExtensionsKt;

import kotlin.Lazy;

import app.dialogs.PhoneContinueListener;

import phoneauth.AuthBaseFragment;
import phoneauth.IndexedClickListener;

import androidx.viewbinding.ViewBinding;

import app.sheet.LoadingSheet;

import collections.u_2;

import app.ui.RegistrationViewModel;

import androidx.viewbinding.ViewBindings;

public final class PhoneAuthFragment extends AuthBaseFragment {
    public static final int DEFAULT_FLAG = 0x0;
    /**
     * Created on the first read. Because the store is this fragment's own, reading the lazy before
     * the fragment is attached fails.
     */
    public final Lazy viewModel;

    public PhoneAuthFragment() {
        super();
        // Nothing is resolved here. The providers only run when the lazy is first read, which is
        // why the constructor can build it before attachment.
        final PhoneAuthFragment$OwnerProvider fragment = new PhoneAuthFragment$OwnerProvider(this);
        // The null factory producer leaves creation to the fragment's default view-model factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(PhoneAuthViewModel.class), new PhoneAuthFragment$ViewModelStoreProvider(fragment), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        e_2.k(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        View view = inflater.inflate(R.layout.fragment_phone_auth, container, false);
        // id always holds the ID being looked up, so the first null result falls through to the
        // throw with that ID. For example, if til_country_code is missing, the message names
        // til_country_code and til_phone is never checked.
        int id = R.id.btn_accept_terms;
        MaterialCheckBox btn_accept_terms = ViewBindings.findChildViewById(view, id);
        if (btn_accept_terms != null) {
            id = R.id.btn_continue;
            MaterialButton btn_continue = ViewBindings.findChildViewById(view, id);
            if (btn_continue != null) {
                id = R.id.btn_pp;
                TextView btn_pp = ViewBindings.findChildViewById(view, id);
                if (btn_pp != null) {
                    id = R.id.btn_read_pp;
                    MaterialCheckBox btn_read_pp = ViewBindings.findChildViewById(view, id);
                    if (btn_read_pp != null) {
                        id = R.id.btn_tc;
                        TextView btn_tc = ViewBindings.findChildViewById(view, id);
                        if (btn_tc != null) {
                            id = R.id.confirm_sheet_body;
                            MaterialTextView confirm_sheet_body = ViewBindings.findChildViewById(view, id);
                            if (confirm_sheet_body != null) {
                                id = R.id.confirm_sheet_title;
                                MaterialTextView confirm_sheet_title = ViewBindings.findChildViewById(view, id);
                                if (confirm_sheet_title != null) {
                                    id = R.id.lay_phone;
                                    LinearLayout lay_phone = ViewBindings.findChildViewById(view, id);
                                    if (lay_phone != null) {
                                        id = R.id.mat_country_code;
                                        TextInputEditText mat_country_code = ViewBindings.findChildViewById(view, id);
                                        if (mat_country_code != null) {
                                            id = R.id.mat_phone;
                                            TextInputEditText mat_phone = ViewBindings.findChildViewById(view, id);
                                            if (mat_phone != null) {
                                                id = R.id.textview4;
                                                MaterialTextView textview4 = ViewBindings.findChildViewById(view, id);
                                                if (textview4 != null) {
                                                    id = R.id.til_country_code;
                                                    TextInputLayout til_country_code = ViewBindings.findChildViewById(view, id);
                                                    if (til_country_code != null) {
                                                        id = R.id.til_phone;
                                                        TextInputLayout til_phone = ViewBindings.findChildViewById(view, id);
                                                        if (til_phone != null) {
                                                            // Reached only when all thirteen child views exist.
                                                            // The layout's root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            return new PhoneAuthBinding(
                                                                    (ConstraintLayout)view,
                                                                    btn_accept_terms,
                                                                    btn_continue,
                                                                    btn_pp,
                                                                    btn_read_pp,
                                                                    btn_tc,
                                                                    confirm_sheet_body,
                                                                    confirm_sheet_title,
                                                                    lay_phone,
                                                                    mat_country_code,
                                                                    mat_phone,
                                                                    textview4,
                                                                    til_country_code,
                                                                    til_phone
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID of the first missing view into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RegistrationViewModel getViewModel() {
        // Reading the lazy creates the view model on the first call. The declared return type
        // stays RegistrationViewModel, so callers must cast to reach phoneUseCase.
        return (PhoneAuthViewModel)this.viewModel.getValue();
    }

    @Override
    public void setupViews() {
        // Assigns a new LoadingSheet every time views are set up, replacing any earlier one.
        this.loadingSheet = new LoadingSheet(null, 1);
        PhoneAuthBinding binding = (PhoneAuthBinding) this.getBinding();
        TextView phoneField = binding.matPhone;
        e_2.i(phoneField, "matPhone");
        // Only afterTextChanged does work, and it checks the full current text on every edit.
        phoneField.addTextChangedListener((TextWatcher) (new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            public void afterTextChanged(Editable editable) {
                // Exactly 10 characters enables continue and hides the keyboard, while 9 or 11
                // disables it. Since the check runs on every edit, deleting from 11 down to 10
                // also hides the keyboard. The count is of the raw text, so spaces or dashes typed
                // into the field count toward the 10. The country code is a separate field and is
                // not included.
                if (String.valueOf(editable).length() == 10) {
                    PhoneAuthFragment.this.hideKeyboard();
                    MaterialButton continueButton = binding.btnContinue;
                    e_2.i(continueButton, "btnContinue");
                    UiExtensionsKt.enableView(continueButton);
                } else {
                    MaterialButton continueButton = binding.btnContinue;
                    e_2.i(continueButton, "btnContinue");
                    UiExtensionsKt.disableView(continueButton);
                }
            }
        }));
        // Until the first edit fires the watcher, the continue button keeps whatever enabled state
        // the layout gives it. PhoneContinueListener receives the binding and this fragment.
        binding.btnContinue.setOnClickListener(new PhoneContinueListener(binding, this));
        // btnTc and btnPp share the IndexedClickListener class, and the second argument (0 for
        // btnTc, 1 for btnPp) is the only thing that tells them apart.
        binding.btnTc.setOnClickListener(new IndexedClickListener(this, 0));
        binding.btnPp.setOnClickListener(new IndexedClickListener(this, 1));
    }

}
