/*
 * Shows the change-PIN bottom sheet. It builds its view binding by hand and obtains a
 * ChangePinViewModel scoped to this fragment. In setupViews it connects the model's state and
 * effects to the views: state updates swap the progress bar and the continue button, and effects
 * end either in a toast and dismissal or in a snackbar. The two buttons go to
 * ChangePinClickListener, and three text watchers clear each field's error as the user types. The
 * binding must exist by the time setupViews runs, since every step there reads it.
 */
package app.changepin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.changes.pin.ChangePinViewModel;

import java.util.Objects;

import app.onboarding.SheetChangePinBinding;

import app.ui.BaseBottomSheet;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.AdaptedFunctionReference;
import collections.Lambda;
import collections.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import observer.StateObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * HiltBaseFragment provides injection, context wrapping and the default view model factory. This
 * class supplies the binding, the layout and the sheet callbacks.
 */
public final class ChangePinFragment extends HiltBaseFragment {
    public static final int STATIC_INIT;
    /**
     * The continue handler reads this token when it builds a request; this class never assigns it.
     */
    public String token;
    /**
     * Lazy holder for the ChangePinViewModel. The instance is created on the first getValue(),
     * which happens in setupViews or on a continue click.
     */
    public final Lazy viewModel;

    static {
        STATIC_INIT = 0;
    }

    public ChangePinFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The owner producer returns this fragment, and the store provider asks it for its
        // ViewModelStore, so the model lives in this fragment's store. The null factory argument
        // makes androidx fall back to getDefaultViewModelProviderFactory, which HiltBaseFragment
        // overrides.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePinViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public void setupViews() {
        ChangePinViewModel changePinViewModel = (ChangePinViewModel) viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Adapter that lets the observer call back into this fragment; receiver is the fragment
        // passed to the constructor. Each state shows the progress bar and hides the continue
        // button while loading, or does the reverse when not loading.
        final class UseStatesReference extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                ChangePinState state = (ChangePinState) o;
                BaseBottomSheet fragment = (ChangePinFragment) receiver;
                int i = ChangePinFragment.STATIC_INIT;
                View pinLoading = ((SheetChangePinBinding) fragment.getBinding()).pinLoading;
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views is shown.
                // With continue gone while loading, it cannot be pressed again until loading ends.
                pinLoading.setVisibility(state.loading ? 0 : 8);
                View btnContinue = ((SheetChangePinBinding) fragment.getBinding()).btnContinue;
                btnContinue.setVisibility(state.loading ? 8 : 0);
                return Unit.INSTANCE;
            }

            public UseStatesReference(ChangePinFragment fragment) {
                super(2, fragment, ChangePinFragment.class, "useStates", "useStates(Lcom/miverix/dashboard/changes/pin/ChangePinState;)V", 4);
            }
        }
        // Effect adapter: Success shows a toast and closes the sheet, Error shows its message in a
        // snackbar on the sheet's view, and any other effect is ignored.
        final class UseEffectReference extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                ChangePinEffect effect = (ChangePinEffect) o;
                ChangePinFragment fragment = (ChangePinFragment) receiver;
                int i = ChangePinFragment.STATIC_INIT;
                Objects.requireNonNull(fragment);
                if (effect instanceof ChangePinEffect.Success) {
                    UiExtensionsKt.showToast(fragment.requireContext(), "Pin changed successfully");
                    fragment.dismiss();
                } else if (effect instanceof ChangePinEffect.Error) {
                    // requireView throws IllegalStateException if the fragment has no view at that
                    // moment.
                    View view = fragment.requireView();
                    UiExtensionsKt.showSnackbar(view, ((ChangePinEffect.Error) effect).message);
                }
                return Unit.INSTANCE;
            }

            public UseEffectReference(ChangePinFragment fragment) {
                super(2, fragment, ChangePinFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/changes/pin/ChangePinEffect;)V", 4);
            }
        }
        // Registers both adapters with the view's lifecycle owner rather than with the fragment
        // itself.
        StateObserver.observe(changePinViewModel, viewLifecycleOwner, new UseStatesReference(this), new UseEffectReference(this));
        SheetChangePinBinding binding = (SheetChangePinBinding) getBinding();
        // Focus starts in the old-PIN field, which is also the first one validated.
        binding.etOldPin.requestFocus();
        // Action 0 only dismisses; action 1 validates and submits.
        binding.btnClear.setOnClickListener(new ChangePinClickListener(this, 0));
        binding.btnContinue.setOnClickListener(new ChangePinClickListener(this, 1));
        TextView txtOldPin = binding.etOldPin;
        // Each field gets its own watcher that clears only its own TextInputLayout error, so
        // editing one field leaves the errors on the others in place.
        txtOldPin.addTextChangedListener(new JTextWatcher(binding));
        TextView txtPin = binding.etPin;
        txtPin.addTextChangedListener(new PinWatcher(binding));
        TextView txtPinConfirm = binding.etPinConfirm;
        txtPinConfirm.addTextChangedListener(new PinConfirmWatcher(binding));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so only the sheet's theme is replaced.
        this.setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root reaches the caller through the
        // binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_change_pin, null, false);
        // id always holds the view currently being looked up, so a failed lookup names that view.
        // For example, if et_pin is absent, id is R.id.et_pin and the message ends with its
        // resource name. The lookups stop at the first missing view.
        int id = R.id.btn_clear;
        ImageButton btnClear = ViewBindings.findChildViewById(view, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (btnContinue != null) {
                id = R.id.confirm_sheet_body;
                MaterialTextView confirmSheetBody = ViewBindings.findChildViewById(view, R.id.confirm_sheet_body);
                if (confirmSheetBody != null) {
                    id = R.id.confirm_sheet_title;
                    MaterialTextView confirmSheetTitle = ViewBindings.findChildViewById(view, R.id.confirm_sheet_title);
                    if (confirmSheetTitle != null) {
                        id = R.id.et_old_pin;
                        TextInputEditText etOldPin = ViewBindings.findChildViewById(view, R.id.et_old_pin);
                        if (etOldPin != null) {
                            id = R.id.et_pin;
                            TextInputEditText etPin = ViewBindings.findChildViewById(view, R.id.et_pin);
                            if (etPin != null) {
                                id = R.id.et_pin_confirm;
                                TextInputEditText etPinConfirm = ViewBindings.findChildViewById(view, R.id.et_pin_confirm);
                                if (etPinConfirm != null) {
                                    id = R.id.pin_lay;
                                    ConstraintLayout pinLay = ViewBindings.findChildViewById(view, R.id.pin_lay);
                                    if (pinLay != null) {
                                        id = R.id.pin_loading;
                                        ProgressBar pinLoading = ViewBindings.findChildViewById(view, R.id.pin_loading);
                                        if (pinLoading != null) {
                                            id = R.id.til_old_pin;
                                            TextInputLayout tilOldPin = ViewBindings.findChildViewById(view, R.id.til_old_pin);
                                            if (tilOldPin != null) {
                                                id = R.id.til_pin;
                                                TextInputLayout tilPin = ViewBindings.findChildViewById(view, R.id.til_pin);
                                                if (tilPin != null) {
                                                    id = R.id.til_pin_confirm;
                                                    TextInputLayout tilPinConfirm = ViewBindings.findChildViewById(view, R.id.til_pin_confirm);
                                                    if (tilPinConfirm != null) {
                                                        // Reached only when all twelve child views exist.
                                                        // The root itself is cast to ConstraintLayout, so
                                                        // the layout's root must be one.
                                                        return new SheetChangePinBinding((ConstraintLayout) view, btnClear, btnContinue,
                                                                confirmSheetBody, confirmSheetTitle, etOldPin, etPin, etPinConfirm, pinLay,
                                                                pinLoading, tilOldPin, tilPin, tilPinConfirm);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // This is the same layout that createBinding inflates.
        return R.layout.sheet_change_pin;
    }

    @Override
    public void onSheetStateChanged(int state) {
    }

    @Override
    public int getSheetState() {
        return 3;
    }

    /**
     * Old-PIN watcher. onTextChanged clears the error at once, so a message from the last continue
     * click disappears on the first keystroke; the other two callbacks do nothing.
     */
    public static final class JTextWatcher implements TextWatcher {
        public final SheetChangePinBinding binding;

        public JTextWatcher(SheetChangePinBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TextInputLayout tilOldPin = this.binding.tilOldPin;
            UiExtensionsKt.resetError(tilOldPin);
            // Captures the length at this keystroke so the delayed check can tell whether typing
            // went on. Every keystroke posts its own runnable on the main looper, and none is
            // cancelled.
            final int oldPinLength = s.length();
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable(){

                // Clears the error again once the text has stayed unchanged for the delay
                @Override
                public final void run() {
                    // Acts only if the length is unchanged and at least 3. If "123" is typed and
                    // left alone for two seconds, 3 equals 3 and the error is cleared. If a fourth
                    // digit arrives first, this runnable sees 4 and does nothing, and the later
                    // runnable decides.
                    if (oldPinLength == s.length() && s.length() >= 3) {
                        TextInputLayout tilOldPin = binding.tilOldPin;
                        UiExtensionsKt.resetError(tilOldPin);
                    }

                }
            }, 2000L);
        }
    }

    /**
     * Same pattern as JTextWatcher, applied to the new-PIN field and tilPin.
     */
    public static final class PinWatcher implements TextWatcher {
        public final SheetChangePinBinding binding;

        public PinWatcher(SheetChangePinBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TextInputLayout tilPin = this.binding.tilPin;
            UiExtensionsKt.resetError(tilPin);
            final int pinNewLength = s.length();
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable(){

                @Override
                public final void run() {
                    if (pinNewLength == s.length() && s.length() >= 3) {
                        TextInputLayout tilPin = binding.tilPin;
                        UiExtensionsKt.resetError(tilPin);
                    }

                }
            }, 2000L);
        }
    }

    /**
     * Same pattern, applied to the confirmation field and tilPinConfirm; that layout also shows
     * the mismatch message set on continue.
     */
    public static final class PinConfirmWatcher implements TextWatcher {
        public final SheetChangePinBinding binding;

        public PinConfirmWatcher(SheetChangePinBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TextInputLayout tilPinConfirm = this.binding.tilPinConfirm;
            UiExtensionsKt.resetError(tilPinConfirm);
            final int pinConfirmLength = s.length();
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable(){

                @Override
                public final void run() {
                    if (pinConfirmLength == s.length() && s.length() >= 3) {
                        TextInputLayout tilPinConfirm = binding.tilPinConfirm;
                        UiExtensionsKt.resetError(tilPinConfirm);
                    }

                }
            }, 2000L);
        }
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
     */
    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment;
        }

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            // The cast fails with ClassCastException if the producer returns something that is not
            // a ViewModelStoreOwner; an androidx Fragment always is one.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }
}
