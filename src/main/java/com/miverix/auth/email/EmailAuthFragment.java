/*
 * Drives the form with email, password and confirm-password fields. createBinding inflates the
 * layout and requires every child view to exist. setupViews subscribes to the view model's result
 * data for the view's lifetime, installs the password watcher and hands the continue button to
 * EmailContinueListener. Each password edit runs watcher → validatePassword → applyIndicator, once
 * for the length row and once for each of the three character rows. applyIndicator relies on the
 * two icons that setupViews loads, so they are loaded before the watcher is registered.
 */
package com.miverix.auth.email;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import d6.e_2;

import databinding.EmailAuthBinding;

import emailauth.EmailStateObserver;
import emailauth.HiltBindingFragment;

import app.ext.PasswordRequirement;
import app.ext.UiExtensionsKt;

import kotlin.Lazy;

import app.dialogs.EmailContinueListener;

import androidx.viewbinding.ViewBinding;

import app.sheet.LoadingSheet;

import collections.u_2;

import app.ui.RegistrationViewModel;

import androidx.viewbinding.ViewBindings;

public final class EmailAuthFragment extends HiltBindingFragment {
    public static final int DEFAULT_STATE = 0x0;
    /**
     * Resolved on the first getValue, through getEmailAuthViewModel or getViewModel. The store
     * comes from this fragment, so the instance lasts as long as the fragment's ViewModelStore,
     * including across configuration changes. Reading it before the fragment is attached fails
     * because there is no store yet.
     */
    public final Lazy viewModel;

    /**
     * Check icon for a met requirement. It stays null until setupViews loads it, and
     * applyIndicator throws if asked to show it before then.
     */
    public Drawable drawableOn;

    /**
     * Oval icon for an unmet requirement, with the same null rule as drawableOn.
     */
    public Drawable drawableOff;

    public EmailAuthFragment() {
        super();
        // The owner provider returns this fragment and the store provider reads its
        // ViewModelStore. Nothing is looked up until the lazy is first read, which is why building
        // it here in the constructor, before attachment, works.
        final EmailAuthFragment$OwnerProvider fragment = new EmailAuthFragment$OwnerProvider(this);
        // The null factory producer leaves creation to the fragment's default view-model factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(EmailAuthViewModel.class), new EmailAuthFragment$ViewModelStoreProvider(fragment), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        e_2.k(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        View view = inflater.inflate(R.layout.fragment_email_auth, container, false);
        // id always holds the ID currently being looked up, so the first null lookup falls through
        // to the throw with that ID. For example, if mat_email is absent, the error names
        // mat_email and none of the later lookups run.
        int id = R.id.btn_continue;
        MaterialButton btn_continue = ViewBindings.findChildViewById(view, id);
        if (btn_continue != null) {
            id = R.id.confirm_sheet_body;
            MaterialTextView confirm_sheet_body = ViewBindings.findChildViewById(view, id);
            if (confirm_sheet_body != null) {
                id = R.id.confirm_sheet_title;
                MaterialTextView confirm_sheet_title = ViewBindings.findChildViewById(view, id);
                if (confirm_sheet_title != null) {
                    id = R.id.mat_confirm_password;
                    TextInputEditText mat_confirm_password = ViewBindings.findChildViewById(view, id);
                    if (mat_confirm_password != null) {
                        id = R.id.mat_email;
                        TextInputEditText mat_email = ViewBindings.findChildViewById(view, id);
                        if (mat_email != null) {
                            id = R.id.mat_password;
                            TextInputEditText mat_password = ViewBindings.findChildViewById(view, id);
                            if (mat_password != null) {
                                id = R.id.password_capital_letter;
                                MaterialTextView password_capital_letter = ViewBindings.findChildViewById(view, id);
                                if (password_capital_letter != null) {
                                    id = R.id.password_char_length;
                                    MaterialTextView password_char_length = ViewBindings.findChildViewById(view, id);
                                    if (password_char_length != null) {
                                        id = R.id.password_info;
                                        MaterialTextView password_info = ViewBindings.findChildViewById(view, id);
                                        if (password_info != null) {
                                            id = R.id.password_number;
                                            MaterialTextView password_number = ViewBindings.findChildViewById(view, id);
                                            if (password_number != null) {
                                                id = R.id.password_special_char;
                                                MaterialTextView password_special_char = ViewBindings.findChildViewById(view, id);
                                                if (password_special_char != null) {
                                                    id = R.id.til_confirm_password;
                                                    TextInputLayout til_confirm_password = ViewBindings.findChildViewById(view, id);
                                                    if (til_confirm_password != null) {
                                                        id = R.id.til_email;
                                                        TextInputLayout til_email = ViewBindings.findChildViewById(view, id);
                                                        if (til_email != null) {
                                                            id = R.id.til_password;
                                                            TextInputLayout til_password = ViewBindings.findChildViewById(view, id);
                                                            if (til_password != null) {
                                                                // Reached only when all fourteen child views were
                                                                // found. The layout's root must be a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException.
                                                                return new EmailAuthBinding(
                                                                    (ConstraintLayout) view,
                                                                    btn_continue,
                                                                    confirm_sheet_body,
                                                                    confirm_sheet_title,
                                                                    mat_confirm_password,
                                                                    mat_email,
                                                                    mat_password,
                                                                    password_capital_letter,
                                                                    password_char_length,
                                                                    password_info,
                                                                    password_number,
                                                                    password_special_char,
                                                                    til_confirm_password,
                                                                    til_email,
                                                                    til_password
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
        }
        // Turns the ID of the first missing view into its full resource name so the exception
        // message says which view is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public EmailAuthViewModel getViewModel() {
        // Narrows the return type to EmailAuthViewModel and, by reading the lazy, creates the view
        // model on the first call.
        return this.getEmailAuthViewModel();
    }

    @Override
    public void setupViews() {
        // Assigns a new LoadingSheet every time views are set up, replacing any earlier one.
        this.loadingSheet = new LoadingSheet(null, 1);
        // Both icons are loaded before the password watcher is registered below, so typing can
        // never reach applyIndicator while a drawable is still null.
        this.drawableOn = requireContext().getDrawable(R.drawable.ic_round_check_circle_small);
        e_2.e(this.drawableOn);
        this.drawableOff = requireContext().getDrawable(R.drawable.oval_shape);
        e_2.e(this.drawableOff);
        // Observing with the view lifecycle owner means LiveData removes this observer when the
        // view is destroyed, so a view that is gone never receives results.
        this.getEmailAuthViewModel().resultLiveData.observe(this.getViewLifecycleOwner(), new EmailStateObserver(this));
        EmailAuthBinding binding = (EmailAuthBinding) this.getBinding();
        TextView passwordField = binding.matPassword;
        e_2.i(passwordField, "matPassword");
        // Only afterTextChanged does work. It passes the whole current text rather than the
        // changed range, so every requirement is re-evaluated from scratch on each edit.
        passwordField.addTextChangedListener((TextWatcher)(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                EmailAuthFragment.this.validatePassword(String.valueOf(editable));
            }
        }));
        // Tapping continue is handled entirely by EmailContinueListener, which receives this
        // fragment and the binding.
        binding.btnContinue.setOnClickListener(new EmailContinueListener(this, binding));
    }

    // Marks each password requirement as met or unmet while the user types.
    private final void validatePassword(String input) {
        // Each call sets the length row first, then sets the three character rows from a single
        // passwordStrength result.
        EmailAuthBinding binding = (EmailAuthBinding) this.getBinding();
        // Length is counted in UTF-16 chars. For example, "abc12345" (8) turns the length row on,
        // while "abc1234" (7) turns it off.
        if (input.length() >= 8) {
            MaterialTextView charLength = binding.passwordCharLength;
            e_2.i(charLength, "binding.passwordCharLength");
            this.applyIndicator(charLength, true);
        } else {
            MaterialTextView charLength = binding.passwordCharLength;
            e_2.i(charLength, "binding.passwordCharLength");
            this.applyIndicator(charLength, false);
        }

        // In the Digits, SpecialChar and Uppercase branches, the row matching the result type is
        // switched on and the other two rows follow the result's boolean fields. A result outside
        // the four checked cases leaves all three rows as they were.
        PasswordRequirement requirement = UiExtensionsKt.passwordStrength(input);
        // Example: Digits with special false and uppercase true lights the number and
        // capital-letter rows and greys out the special-character row.
        if (requirement instanceof PasswordRequirement.Digits) {
            MaterialTextView number = binding.passwordNumber;
            e_2.i(number, "binding.passwordNumber");
            this.applyIndicator(number, true);
            MaterialTextView indicator = binding.passwordSpecialChar;
            e_2.i(indicator, "binding.passwordSpecialChar");
            this.applyIndicator(indicator, ((PasswordRequirement.Digits) requirement).special);
            indicator = binding.passwordCapitalLetter;
            e_2.i(indicator, "binding.passwordCapitalLetter");
            this.applyIndicator(indicator, ((PasswordRequirement.Digits) requirement).uppercase);
        } else if (e_2.b(requirement, PasswordRequirement.Valid.INSTANCE)) {
            MaterialTextView indicator = binding.passwordNumber;
            e_2.i(indicator, "binding.passwordNumber");
            this.applyIndicator(indicator, false);
            indicator = binding.passwordSpecialChar;
            e_2.i(indicator, "binding.passwordSpecialChar");
            this.applyIndicator(indicator, false);
            indicator = binding.passwordCapitalLetter;
            e_2.i(indicator, "binding.passwordCapitalLetter");
            this.applyIndicator(indicator, false);
        } else if (requirement instanceof PasswordRequirement.SpecialChar) {
            MaterialTextView indicator = binding.passwordSpecialChar;
            e_2.i(indicator, "binding.passwordSpecialChar");
            this.applyIndicator(indicator, true);
            indicator = binding.passwordNumber;
            e_2.i(indicator, "binding.passwordNumber");
            this.applyIndicator(indicator, ((PasswordRequirement.SpecialChar) requirement).digits);
            indicator = binding.passwordCapitalLetter;
            e_2.i(indicator, "binding.passwordCapitalLetter");
            this.applyIndicator(indicator, ((PasswordRequirement.SpecialChar) requirement).uppercase);
        } else if (requirement instanceof PasswordRequirement.Uppercase) {
            MaterialTextView indicator = binding.passwordCapitalLetter;
            e_2.i(indicator, "binding.passwordCapitalLetter");
            this.applyIndicator(indicator, true);
            indicator = binding.passwordNumber;
            e_2.i(indicator, "binding.passwordNumber");
            this.applyIndicator(indicator, ((PasswordRequirement.Uppercase) requirement).digits);
            indicator = binding.passwordSpecialChar;
            e_2.i(indicator, "binding.passwordSpecialChar");
            this.applyIndicator(indicator, ((PasswordRequirement.Uppercase) requirement).special);
        }
    }

    /**
     * Puts the check icon tinted special_blue when isValid, or the oval tinted grey_300 otherwise,
     * in the left slot. Because the other three slots are passed null, any top, right or bottom
     * drawable on the view is cleared.
     */
    public final void applyIndicator(MaterialTextView view, boolean isValid) {
        if (isValid) {
            Drawable on = this.drawableOn;
            // True only if setupViews has not yet loaded the icon. The method then ends with an
            // exception instead of changing the row.
            if (on == null) {
                e_2.s("drawableOn");
                throw null;
            }
            view.setCompoundDrawablesWithIntrinsicBounds(on, (Drawable)null, (Drawable)null, (Drawable)null);
            // Index 0 is the left icon just set, so the tint lands on that drawable object. The
            // same drawable object sits on every row using it, so tinting recolours it on all of
            // those rows; this stays consistent because drawableOn always gets special_blue.
            Drawable[] drawables = view.getCompoundDrawables();
            drawables[0].setTint(view.getResources().getColor(R.color.special_blue));
        } else {
            Drawable off = this.drawableOff;
            if (off == null) {
                e_2.s("drawableOff");
                throw null;
            }
            view.setCompoundDrawablesWithIntrinsicBounds(off, (Drawable)null, (Drawable)null, (Drawable)null);
            // As above, drawableOff is shared by every unmet row and always gets grey_300, so
            // tinting it here never changes the colour shown on another row.
            Drawable[] drawables = view.getCompoundDrawables();
            drawables[0].setTint(view.getResources().getColor(R.color.grey_300));
        }

    }

    /**
     * The first call creates the view model, and every later call returns that same instance.
     */
    public final EmailAuthViewModel getEmailAuthViewModel() {
        return (EmailAuthViewModel)this.viewModel.getValue();
    }

}
