/*
 * Bottom sheet in which the user enters a four-digit PIN twice. It builds its binding by hand from
 * the sheet_create_pin layout, wires text watchers and click listeners onto it, and observes a
 * view model whose state toggles the loading spinner and whose effects show a snackbar or confirm
 * success and dismiss the sheet. The view model comes from a lazy scoped to this fragment's own
 * ViewModelStore through OwnerFragmentProvider and ViewModelStoreProvider.
 */
package app.ui.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import app.ext.UiExtensionsKt;
import app.state.StateObserver;
import app.ui.BaseBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collections.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.resources.view.create_pin.CreatePinViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import ui.binding.LoginFormBinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class CreatePinFragment extends PinBottomSheet {
    public static final int INIT_MARKER;
    public final Lazy viewModel;

    static {
        INIT_MARKER = 0;
    }

    public CreatePinFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // The null factory producer makes the lazy fall back to the fragment's default factory;
        // the store comes from this fragment, so the view model lives as long as the sheet.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreatePinViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public void onViewCreated() {
        // Reading the lazy here creates the view model on first access.
        CreatePinViewModel createPinViewModel = (CreatePinViewModel)this.viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Both callbacks are tied to the view lifecycle owner, so state and effects reach the
        // sheet only while its view exists.
        StateObserver.observe(createPinViewModel, viewLifecycleOwner,
                new StateFunction(this),
                new EffectFunction(this)
        );
        LoginFormBinding binding = (LoginFormBinding)this.getBinding();
        // Action 0 dismisses the sheet and action 1 validates both fields; see
        // PinSheetClickListener.
        binding.backButton.setOnClickListener(new PinSheetClickListener(this, 0));
        // Focus goes to the first PIN field so the user can type straight away.
        binding.firstInput.requestFocus();
        binding.submitButton.setOnClickListener(new PinSheetClickListener(this, 1));
        TextView pinInput = binding.firstInput;
        Intrinsics.checkNotNullExpressionValue(pinInput, "etPin");
        // Each field gets its own watcher so an error is cleared only on the field being edited.
        pinInput.addTextChangedListener(new PinTextWatcher(binding));
        TextView confirmInput = binding.secondInput;
        Intrinsics.checkNotNullExpressionValue(confirmInput, "etPinConfirm");
        confirmInput.addTextChangedListener(new ConfirmPinTextWatcher(binding));
    }

    /**
     * Bridges effect emissions to the sheet: invoke casts the arguments and executeEffect reacts
     * on the bound receiver fragment.
     */
    static final class EffectFunction extends FunctionReferenceImpl implements Function2 {
        @Override
        public Object invoke(Object effect, Object continuation) {
            return this.executeEffect((CreatePinEffect) effect, (Continuation) continuation);
        }

        EffectFunction(CreatePinFragment fragment) {
            super(2, fragment, CreatePinFragment.class, "useEffect", "useEffect(Lcom/miverix/resources/view/create_pin/CreatePinEffect;)V", 4);
        }

        public final Object executeEffect(CreatePinEffect effect, Continuation completion) {
            CreatePinFragment fragment = (CreatePinFragment)this.receiver;
            int initMarker = CreatePinFragment.INIT_MARKER;
            Objects.requireNonNull(fragment);
            // A ShowAlert shows its message in a snackbar; a PinCreated shows a toast and then
            // closes the sheet; any other effect is ignored.
            if (effect instanceof CreatePinEffect.ShowAlert) {
                View view = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                UiExtensionsKt.showSnackbar(view, ((CreatePinEffect.ShowAlert)effect).message);
            } else if (effect instanceof CreatePinEffect.PinCreated) {
                UiExtensionsKt.showFragmentToast(fragment, "Transaction pin created successfully");
                fragment.dismiss();
            }

            // Returns Unit because the caller expects a suspend-style function result; the
            // continuation is not used.
            return Unit.INSTANCE;
        }
    }


    /**
     * Bridges state emissions to the sheet, rendering each CreatePinState onto the binding.
     */
    static final class StateFunction extends FunctionReferenceImpl implements Function2 {
        @Override
        public Object invoke(Object state, Object continuation) {
            return this.executeState((CreatePinState) state, (Continuation) continuation);
        }

        StateFunction(CreatePinFragment fragment) {
            super(2, fragment, CreatePinFragment.class, "useState", "useState(Lcom/miverix/resources/view/create_pin/CreatePinState;)V", 4);
        }

        public final Object executeState(CreatePinState state, Continuation completion) {
            BaseBottomSheet sheet = (CreatePinFragment)this.receiver;
            int initMarker = CreatePinFragment.INIT_MARKER;

            View loadingView = ((LoginFormBinding)sheet.getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pinLoading");
            // While loading the progress bar is shown and the continue button hidden, and the
            // reverse otherwise, so the PIN cannot be submitted again while a request runs.
            loadingView.setVisibility(state.loading ? View.VISIBLE : View.GONE);

            View continueButton = ((LoginFormBinding)sheet.getBinding()).submitButton;
            Intrinsics.checkNotNullExpressionValue(continueButton, "binding.btnContinue");
            continueButton.setVisibility(state.loading ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDismissAnimated(int position) {

    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root must be a ConstraintLayout because
        // it is cast to one when the binding is built.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.sheet_create_pin, null, false);
        // Each required child is looked up in turn and viewId is updated before every lookup, so
        // when one is missing viewId still names it for the error message below.
        int viewId = R.id.btn_clear;
        ImageButton clearButton = (ImageButton) ViewFinder.findChildViewById(view, viewId);
        if (clearButton != null) {
            viewId = R.id.btn_continue;
            MaterialButton continueButton = (MaterialButton) ViewFinder.findChildViewById(view, viewId);
            if (continueButton != null) {
                viewId = R.id.confirm_sheet_body;
                MaterialTextView sheetBody = (MaterialTextView) ViewFinder.findChildViewById(view, viewId);
                if (sheetBody != null) {
                    viewId = R.id.confirm_sheet_title;
                    MaterialTextView sheetTitle = (MaterialTextView) ViewFinder.findChildViewById(view, viewId);
                    if (sheetTitle != null) {
                        viewId = R.id.et_pin;
                        TextInputEditText pinInput = (TextInputEditText) ViewFinder.findChildViewById(view, viewId);
                        if (pinInput != null) {
                            viewId = R.id.et_pin_confirm;
                            TextInputEditText confirmInput = (TextInputEditText) ViewFinder.findChildViewById(view, viewId);
                            if (confirmInput != null) {
                                viewId = R.id.pin_label;
                                MaterialTextView pinLabel = (MaterialTextView) ViewFinder.findChildViewById(view, viewId);
                                if (pinLabel != null) {
                                    viewId = R.id.pin_lay;
                                    ConstraintLayout pinLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, viewId);
                                    if (pinLayout != null) {
                                        viewId = R.id.pin_loading;
                                        ProgressBar pinLoading = (ProgressBar) ViewFinder.findChildViewById(view, viewId);
                                        if (pinLoading != null) {
                                            viewId = R.id.til_pin;
                                            TextInputLayout pinInputLayout = (TextInputLayout) ViewFinder.findChildViewById(view, viewId);
                                            if (pinInputLayout != null) {
                                                viewId = R.id.til_pin_confirm;
                                                TextInputLayout confirmInputLayout = (TextInputLayout) ViewFinder.findChildViewById(view, viewId);
                                                if (confirmInputLayout != null) {
                                                    return new LoginFormBinding((ConstraintLayout) view, clearButton, continueButton, sheetBody, sheetTitle, pinInput, confirmInput, pinLabel, pinLayout, pinLoading, pinInputLayout, confirmInputLayout);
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

        // Reached only when a lookup returned null; the exception names the missing view's
        // resource, for example the resource name of til_pin_confirm if only that view is absent.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutStyle() {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the custom theme gives the sheet its look.
        this.setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }


}
