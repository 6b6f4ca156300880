/*
 * Shows a bottom-sheet style dialog where the user enters an amount to pay on the current loan.
 * Its view model is created lazily and kept in this fragment's own ViewModelStore. setupViews
 * subscribes to the view model's states and effects, sends an initial intent, fills the field with
 * the loan's current amount as a grouped whole number, and adds a watcher that regroups digits as
 * they are typed. State updates only copy the user id and token into a field. Effects drive the
 * loading sheet, the onDone callback, a toast or an error dialog. currentLoan must be set before
 * the view is set up, and onDone before an Idle effect arrives.
 */
package app.payback;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;
import app.onboarding.OkayDialogBinding;
import app.onboarding.TextEntryBinding;
import app.sheet.LoadingSheet;
import app.util.StringExtensions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel;

import intents.Intents;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import observing.StateObservers;

import androidx.viewbinding.ViewBindings;

public final class PayCardFragment extends HiltDialogFragment {
    public static final int DEFAULT_ARG = 0;

    /**
     * Built on the first getValue call. The producers below make this fragment the
     * ViewModelStoreOwner, so the view model is held in the fragment's own store.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PayCardViewModel.class), new PayCardFragment.ViewModelStoreProducer(new PayCardFragment.OwnerProducer(this)), null);

    /**
     * The current loan the user is paying
     */
    public CurrentLoanResponse.LoanDetails currentLoan;
    /**
     * Invoked when the view model reports that the payment flow is finished
     */
    public Function0<Unit> onDone;

    /**
     * Filled from state updates. Only non-null values are stored, so a later state without an id
     * and token keeps the last known one.
     */
    public UserIdAndToken userIdAndToken;

    public PayCardFragment() {
    }

    public final PayCardViewModel getViewModel() {
        // The first call creates the view model through the lazy and casts it; later calls return
        // that same instance.
        return (PayCardViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the normal dialog style with the custom bottom-sheet theme here in onCreate, before
        // the dialog itself is built.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public void onSheetStateChanged(int newState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_pay_card;
    }

    @Override
    public int getSheetState() {
        return 3;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent or attachment; the root view is cast to ConstraintLayout
        // further down.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.sheet_pay_card, null, false);
        // id always holds the view currently being looked up. Lookups stop at the first null, so
        // the exception below names exactly the view that is missing.
        int id = R.id.am_desc;
        MaterialTextView amDesc = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.am_desc);
        if (amDesc != null) {
            id = R.id.btn_clear;
            ImageButton btnClear = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_clear);
            if (btnClear != null) {
                id = R.id.btn_pay;
                MaterialButton btnPay = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_pay);
                if (btnPay != null) {
                    id = R.id.mat_amount_to_pay;
                    TextInputEditText matAmountToPay = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.mat_amount_to_pay);
                    if (matAmountToPay != null) {
                        id = R.id.textview1;
                        TextView textview1 = (TextView) ViewBindings.findChildViewById(view, R.id.textview1);
                        if (textview1 != null) {
                            id = R.id.til_amount;
                            TextInputLayout tilAmount = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_amount);
                            if (tilAmount != null) {
                                return new TextEntryBinding((ConstraintLayout) view, amDesc, btnClear, btnPay,
                                        matAmountToPay, textview1, tilAmount);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; for example, a missing btn_pay gives a
        // message ending in that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        this.loadingSheet = new LoadingSheet(null,1);
        PayCardViewModel model = this.getViewModel();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // States go to StateReference and one-off effects go to EffectReference, both bound to the
        // view's lifecycle owner rather than the fragment's.
        StateObservers.observe(model, viewLifecycleOwner, new StateReference(this), new EffectReference(this));
        PayCardViewModel payCardViewModel = this.getViewModel();
        Objects.requireNonNull(payCardViewModel);
        // Sends PayCardInitIntent to the view model on each view setup; both observers are already
        // registered at this point.
        Intents.intent(payCardViewModel, false, new PayCardInitIntent(payCardViewModel, null), 1);
        TextEntryBinding binding = (TextEntryBinding)this.getBinding();
        Object[] args = new Object[1];
        CurrentLoanResponse.LoanDetails loan = this.currentLoan;
        // currentLoan has no default, so setupViews throws, reporting the name
        // responseCurrentLoan, if the caller has not assigned it first.
        if (loan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseCurrentLoan");
        }
        double amount = loan.getCurrentAmount();
        // NaN is rejected because it cannot be rounded to a whole number.
        if (Double.isNaN(amount)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounded to a whole number, clamped to the int range
        args[0] = !(amount > Integer.MAX_VALUE) ? amount < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(amount)
                : Integer.MAX_VALUE;
        // In a locale that groups with commas, 1234567.6 rounds to 1234568 and shows as 1,234,568;
        // any amount above Integer.MAX_VALUE shows as 2,147,483,647.
        String str = String.format("%,d", Arrays.copyOf(args, 1));
        // The text is set before the watcher is added, so this prefill neither reformats the field
        // nor changes the pay button.
        binding.inputField.setText(str);
        EditText editText = binding.inputField;

        // Last text set by the watcher itself, so that update is not formatted again
        final Ref.ObjectRef<String> lastFormatted = new Ref.ObjectRef<>();
        // Starts empty, so the first non-empty change is always formatted.
        lastFormatted.element = "";

        // Reformat the amount with thousands separators while it is typed
        editText.addTextChangedListener(new AmountTextWatcher(lastFormatted, editText, binding));
        // Submit and close share one listener class and are told apart by the index 0 or 1.
        binding.submitButton.setOnClickListener(new PaymentClickListener(this, 0));
        binding.closeButton.setOnClickListener(new PaymentClickListener(this, 1));
    }

    /**
     * Keeps the amount field grouped with separators and enables the pay button based on input
     * length. While rewriting the field it detaches itself, so its own setText does not call it
     * again.
     */
    public static final class AmountTextWatcher implements TextWatcher {
        /**
         * Shared with setupViews through a Ref, so the last text this watcher wrote is kept across
         * calls.
         */
        public final Ref.ObjectRef<String> lastFormatted;
        public final EditText field;
        public final TextEntryBinding binding;

        public AmountTextWatcher(Ref.ObjectRef<String> lastFormatted, EditText field, TextEntryBinding binding) {
            this.lastFormatted = lastFormatted;
            this.field = field;
            this.binding = binding;
        }

        @Override public void afterTextChanged(Editable s) {}
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TextInputEditText input = this.binding.inputField;
            String str = StringExtensions.normalize(UiExtensionsKt.textOfInput(input));
            // The pay button is enabled only when the normalized text has at least three
            // characters; with two or fewer it is disabled.
            if (str.length() >= 3) {
                MaterialButton btnPay = this.binding.submitButton;
                UiExtensionsKt.enableView(btnPay);
            } else {
                MaterialButton btnPay = this.binding.submitButton;
                UiExtensionsKt.disableView(btnPay);
            }
            // Text equal to the last formatted value is skipped. Empty text is also skipped, so a
            // cleared field stays empty instead of being parsed.
            if (!String.valueOf(s).equals(this.lastFormatted.element) && s.length()>0) {
                // Removed before setText, because the change it makes would otherwise call this
                // same method again.
                this.field.removeTextChangedListener(this);
                try {
                    // For example, input whose digits are 12345 becomes 12,345. parseInt throws
                    // when there are no digits or the number is above Integer.MAX_VALUE, such as
                    // 3000000000; the catch then leaves the typed text as it is.
                    String formatted = String.format("%,d", Arrays.copyOf(new Object[]{Integer.parseInt(StringExtensions.digitsOnly(s.toString()))}, 1));
                    this.lastFormatted.element = formatted;
                    this.field.setText(formatted);
                    // The cursor moves to the end because grouping can lengthen the text; for
                    // example, 1234 becomes 1,234.
                    this.field.setSelection(formatted.length());
                } catch(Exception e) {
                    e.printStackTrace();
                }

                EditText edit2 = this.field;
                // Added back outside the try, so a parse failure does not leave the field without
                // its watcher.
                edit2.addTextChangedListener(this);
            }
        }
    }

    /**
     * Returns the ViewModelStore of whatever owner the wrapped producer gives; here that owner is
     * the fragment itself, through OwnerProducer.
     */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0<? extends ViewModelStoreOwner> ownerProducer;

        public ViewModelStoreProducer(Function0<? extends ViewModelStoreOwner> fn) {
            super(0);
            this.ownerProducer = fn;
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Always returns the fragment given at construction, which makes it the store owner for the
     * view model.
     */
    public static final class OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Applies each one-off effect from the view model to the fragment. It is reported under the
     * name useEffect and returns Unit as soon as the effect has been handled.
     */
    public static final class EffectReference extends AdaptedFunctionReference implements Function2 {
        @Override
        public Object invoke(Object p1, Object p2){
            UiState effect = (UiState)p1;
            Continuation<? super Unit> continuation = (Continuation)p2;
            PayCardFragment fragment = (PayCardFragment)this.receiver;
            Objects.requireNonNull(fragment);
            // Loading shows or hides the loading sheet according to its flag.
            if (effect instanceof UiState.Loading) {
                boolean show = ((UiState.Loading)effect).show;
                fragment.showLoadingSheet(show);
            } else if (effect instanceof UiState.Idle) {
                // Idle calls onDone. If onDone has not been assigned by then, an
                // uninitialized-property exception naming done is thrown.
                Function0<Unit> done = fragment.onDone;
                if (done == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("done");
                }

               done.invoke();
            } else if (effect instanceof UiState.Toast2) {
                // A toast is shown for the fragment with a null argument.
                UiExtensionsKt.showFragmentToast(fragment, null);
            } else if (effect instanceof UiState.Alert) {
                String message = ((UiState.Alert)effect).message;
                // Alert builds a new dialog for each effect, titled Error, with the alert's
                // message as its body.
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                ((TextView) binding.titleText).setText("Error");
                binding.contentText.setText(message);
                // The helper sets up the Okay button, and the dialog gets a transparent background
                // (color 0).
                TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", dialog, false).setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView(binding.getCard());
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                UiExtensionsKt.attachUserInteractionCallback(dialog, activity);

                ((TextView) binding.okayButton).setOnClickListener(new DismissClickListener2(dialog));
                dialog.show();
            }

            return Unit.INSTANCE;
        }

        public EffectReference( PayCardFragment fragment) {
            super(2, fragment, PayCardFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/loans/payback/paycard/PayCardEffect;)V", 4);
        }
    }

    /**
     * Applies each new state to the fragment and is reported under the name useState.
     */
    public static final class StateReference extends AdaptedFunctionReference implements Function2 {
        @Override
        public Object invoke(Object p1, Object p2) {
            PayCardState state = (PayCardState)p1;
            Continuation<? super Unit> continuation = (Continuation)p2;
            PayCardFragment fragment = (PayCardFragment)this.receiver;
            Objects.requireNonNull(fragment);
            UserIdAndToken value = state.userIdAndToken;
            // A null id and token leaves the stored value unchanged.
            if (value != null) {
                fragment.userIdAndToken = value;
            }

            return Unit.INSTANCE;
        }

        public StateReference( PayCardFragment fragment) {
            super(2, fragment, PayCardFragment.class, "useState", "useState(Lcom/miverix/dashboard/loans/payback/paycard/PayCardState;)V", 4);
        }
    }

}
