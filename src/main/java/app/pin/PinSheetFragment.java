/*
 * Bottom sheet that asks for a PIN across four input fields and drives its verification. The
 * constructor sets up a lazy ConfirmationViewModel stored in this fragment's own ViewModelStore.
 * It also sets up a lazy list of the four code fields taken from the binding. setupViews observes
 * pinState in the view lifecycle scope, focuses the first field, wires the close button and
 * attaches a PinInputWatcher to each field. The watchers write the joined field texts into pin and
 * start verification. showLoading switches between the field row and the progress bar.
 * createBinding inflates the layout and builds FormFieldsBinding by hand, failing with the name of
 * the first view it cannot find.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.resources.view.pinConfirmation.ConfirmationViewModel;

import app.dialogs.PinSheetCloseListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.binding.FormFieldsBinding;
import app.ext.UiExtensionsKt;

import l6.e0_2;

import collections.u_2;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Iterator;
import java.util.List;

public final class PinSheetFragment extends HiltBaseFragment {

    // Read by other classes to force initialization of this class.
    public static final int INIT_TRIGGER;

    /**
     * Sent as the user id in the verification request that PinInputWatcher builds.
     */
    public final String userId;

    /**
     * Starts empty. PinInputWatcher overwrites it with the joined field texts each time the last
     * field changes.
     */
    public String pin;

    public final sc.l_2<String, hc.i_2> onVerified;

    public final sc.l_2<Boolean, hc.i_2> onFinished;

    /**
     * Lazy ConfirmationViewModel. Its store comes from this fragment through FragmentOwnerProducer
     * and ViewModelStoreProducer, so it lives as long as this fragment's store.
     */
    public final kotlin.Lazy viewModel;

    /**
     * Lazy because it reads the binding. It must first be read only after the binding exists,
     * which happens in setupViews.
     */
    public final kotlin.Lazy codeFields;

    static {
        INIT_TRIGGER = 0;
    }

    public PinSheetFragment(String userId, String token, sc.l_2<? super String, hc.i_2> onVerified, sc.l_2<? super Boolean, hc.i_2> onFinished) {
        super();
        d6.e_2.k(userId, "userId");
        d6.e_2.k(token, "token");
        this.userId = userId;
        this.onVerified = (sc.l_2<String, hc.i_2>) onVerified;
        this.onFinished = (sc.l_2<Boolean, hc.i_2>) onFinished;
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // With a null factory producer, createViewModelLazy falls back to
        // getDefaultViewModelProviderFactory, which HiltBaseFragment overrides.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(ConfirmationViewModel.class), new ViewModelStoreProducer(ownerProducer), null);

        // Lazily collects the four PIN input fields in order.
        final class CodeFieldsProducer extends tc.l_2 implements sc.a_2 {
            @Override
            public Object b() {
                // This order fixes the positions the watchers receive: code1 through code4 become
                // indices 0 through 3.
                return e0_2.j(new TextInputEditText[]{PinSheetFragment.bindingOf(PinSheetFragment.this).code1, PinSheetFragment.bindingOf(PinSheetFragment.this).code2, PinSheetFragment.bindingOf(PinSheetFragment.this).code3,
                        PinSheetFragment.bindingOf(PinSheetFragment.this).code4});
            }

            public CodeFieldsProducer() {
                super(0);
            }
        }
        this.codeFields = v9.a_2.o(new CodeFieldsProducer());
        this.pin = "";
    }

    public static final FormFieldsBinding bindingOf(PinSheetFragment pinSheetFragment) {
        return (FormFieldsBinding) pinSheetFragment.getBinding();
    }

    /**
     * When loading, the field row is hidden with View.INVISIBLE (4), which keeps its space in the
     * layout, and the spinner is shown. Otherwise the spinner is hidden and the row is shown
     * again.
     */
    public static final void showLoading(PinSheetFragment pinSheetFragment, boolean loading) {
        FormFieldsBinding formFieldsBinding = (FormFieldsBinding) pinSheetFragment.getBinding();
        if (loading) {
            formFieldsBinding.pinLay.setVisibility(4);
            ProgressBar progressBar = formFieldsBinding.pinLoading;
            d6.e_2.i(progressBar, "pinLoading");
            UiExtensionsKt.showView(progressBar);
            return;
        }
        ProgressBar progressBar2 = formFieldsBinding.pinLoading;
        d6.e_2.i(progressBar2, "pinLoading");
        UiExtensionsKt.hideView(progressBar2);
        LinearLayout linearLayout = formFieldsBinding.pinLay;
        d6.e_2.i(linearLayout, "pinLay");
        UiExtensionsKt.showView(linearLayout);
    }

    // Initial bottom sheet state.
    @Override
    public int getSheetState() {
        // 3 matches BottomSheetBehavior.STATE_EXPANDED.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_enter_pin;
    }

    @Override
    public void onSheetStateChanged(int state) {
    }

    @Override
    public void setupViews() {
        MutableStateFlow<VerifyPinResult> stateFlow = ((ConfirmationViewModel) this.viewModel.getValue()).pinState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        d6.e_2.i(viewLifecycleOwner, "viewLifecycleOwner");
        // Collecting in the view lifecycle scope ties observation of pinState to the sheet's view,
        // so it stops when that view is destroyed.
        v9.a_2.n(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, continuation) -> new ConfirmationSheetCollector(viewLifecycleOwner, stateFlow, this).collect(continuation), 3, null);
        ((FormFieldsBinding) getBinding()).code1.requestFocus();
        ((FormFieldsBinding) getBinding()).btnClear.setOnClickListener(new PinSheetCloseListener(this));
        // Every field gets a watcher holding its index and the shared list, which lets it move
        // focus to its neighbours and detect the last position.
        List<TextInputEditText> list = getCodeFields();
        Iterator<TextInputEditText> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int nextIndex = index + 1;
            // The guard fires only if the int index has wrapped past Integer.MAX_VALUE, which
            // cannot happen with four fields.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextInputEditText textInputEditText = (TextInputEditText) obj;
            textInputEditText.addTextChangedListener(new PinInputWatcher(textInputEditText, index, list, this));
            index = nextIndex;
        }
    }

    public final List<TextInputEditText> getCodeFields() {
        return (List) this.codeFields.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL. Only the theme is replaced.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // container.
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.sheet_enter_pin, null, false);
        // missingId is updated before each lookup so that the exception can name the view that was
        // not found.
        int missingId = R.id.btn_clear;
        ImageButton imageButton = ViewBindings.findChildViewById(viewInflate, R.id.btn_clear);
        if (imageButton != null) {
            missingId = R.id.code1;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(viewInflate, R.id.code1);
            if (textInputEditText != null) {
                missingId = R.id.code2;
                TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(viewInflate, R.id.code2);
                if (textInputEditText2 != null) {
                    missingId = R.id.code3;
                    TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(viewInflate, R.id.code3);
                    if (textInputEditText3 != null) {
                        missingId = R.id.code4;
                        TextInputEditText textInputEditText4 = ViewBindings.findChildViewById(viewInflate, R.id.code4);
                        if (textInputEditText4 != null) {
                            missingId = R.id.confirm_sheet_body;
                            MaterialTextView materialTextView = ViewBindings.findChildViewById(viewInflate, R.id.confirm_sheet_body);
                            if (materialTextView != null) {
                                missingId = R.id.confirm_sheet_title;
                                MaterialTextView materialTextView2 = ViewBindings.findChildViewById(viewInflate, R.id.confirm_sheet_title);
                                if (materialTextView2 != null) {
                                    missingId = R.id.pin_label;
                                    MaterialTextView materialTextView3 = ViewBindings.findChildViewById(viewInflate, R.id.pin_label);
                                    if (materialTextView3 != null) {
                                        missingId = R.id.pin_lay;
                                        LinearLayout linearLayout = ViewBindings.findChildViewById(viewInflate, R.id.pin_lay);
                                        if (linearLayout != null) {
                                            missingId = R.id.pin_loading;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(viewInflate, R.id.pin_loading);
                                            if (progressBar != null) {
                                                // Reached only when all ten child views exist. The
                                                // root view is cast to ConstraintLayout.
                                                return new FormFieldsBinding((ConstraintLayout) viewInflate, imageButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, materialTextView, materialTextView2, materialTextView3, linearLayout, progressBar);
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
        // For example, if code3 is absent, the lookups of btn_clear, code1 and code2 succeed, and
        // the message names code3's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
