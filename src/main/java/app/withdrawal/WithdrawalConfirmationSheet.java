/*
 * Bottom sheet that confirms a withdrawal of a set amount. Its view model is created lazily in the
 * sheet's own store, and setupViews subscribes to its state and one-off effects, starts the entry
 * work and wires the two buttons. State fills in the user's bank details and stores the user,
 * which the Withdraw button needs before it can open the PIN sheet; the submitted PIN then starts
 * the withdrawal. Effects show a loading sheet or an information dialog, or report success through
 * onDismissed and close the sheet. Callers must set amount before the view is built, and
 * onDismissed before a withdrawal can finish.
 */
package app.withdrawal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.onboarding.OkayDialogBinding;
import app.onboarding.WithdrawalConfirmationBinding;
import app.sheet.LoadingSheet;
import app.util.StringExtensions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel;
import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.jvm.internal.FunctionReference;
import collections.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import viewmodel.ViewModelLauncher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import observers.StateObserver;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WithdrawalConfirmationSheet extends BaseHiltSheet<WithdrawalConfirmationBinding> {

    /**
     * Shown in the amount label and the button text during setupViews, and sent with the PIN.
     * Stays 0 if the caller never sets it.
     */
    public int amount = 0;
    /**
     * Null until the first state carrying user details arrives; the Withdraw button reads it for
     * the user id.
     */
    public ResponseRegister.UserDetails user;
    public final Lazy viewModelLazy;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Must be set before a WithdrawalDone effect arrives, or that effect throws an
     * uninitialized-property error naming dismissed. It is called with true just before the sheet
     * closes.
     */
    public Function1<? super Boolean, Unit> onDismissed;

    public WithdrawalConfirmationSheet() {
        // A null factory producer makes the lazy use the fragment's default factory, which
        // BaseHiltSheet overrides. Nothing is created until getViewModel is first called.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(WithdrawalConfirmationViewModel.class),
            new ViewModelStoreProvider(new OwnerFragmentProvider(this)),
            (Function0) null);
    }

    @Override
    public void setupViews() {
        this.loadingSheet = new LoadingSheet(null, 1);
        WithdrawalConfirmationViewModel model = this.getViewModel();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Shows the user's bank details once the state carries them
        final class StateRenderer extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object p1, Object o) {
                WithdrawalConfirmationState state = (WithdrawalConfirmationState) p1;
                Continuation it = (Continuation) o;
                WithdrawalConfirmationSheet sheet = (WithdrawalConfirmationSheet) this.receiver;
                int flag = WithdrawalConfirmationSheet.DEFAULT_FLAG;
                Objects.requireNonNull(sheet);
                ResponseRegister.UserDetails userDetails = state.userDetails;
                // A state without user details changes nothing, so earlier details stay on screen
                // and user keeps its last value.
                if (userDetails != null) {
                    sheet.user = userDetails;
                    WithdrawalConfirmationBinding binding = sheet.getBinding();
                    TextView accountNo = binding.matAccountNo;
                    ResponseRegister.BankDetails bankDetails = userDetails.getBankDetails();
                    // Missing bank details set null text on all three labels, but the user is
                    // still stored, so withdrawing stays possible.
                    accountNo.setText(bankDetails == null ? null : bankDetails.getAccountNumber());
                    TextView bankName = binding.matBankName;
                    ResponseRegister.BankDetails bankDetails1 = userDetails.getBankDetails();
                    bankName.setText(bankDetails1 == null ? null : bankDetails1.getBankName());
                    TextView fullName = binding.matFullName;
                    ResponseRegister.BankDetails bankDetails2 = userDetails.getBankDetails();
                    fullName.setText(bankDetails2 != null ? bankDetails2.getAccountName() : null);
                }
                return Unit.INSTANCE;
            }

            public StateRenderer(WithdrawalConfirmationSheet sheet) {
                super(2, sheet, WithdrawalConfirmationSheet.class, "useState", "useState(Lcom/miverix/dashboard/home/withrawal_confirmation/WithdrawalConfirmationState;)V", 4);
            }
        }

        final class EffectHandler extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object p1, Object o) {
                WithdrawalEffect effect = (WithdrawalEffect) p1;
                Continuation it = (Continuation) o;
                WithdrawalConfirmationSheet sheet = (WithdrawalConfirmationSheet) this.receiver;
                int flag = WithdrawalConfirmationSheet.DEFAULT_FLAG;
                Objects.requireNonNull(sheet);
                if (effect instanceof WithdrawalEffect.Loading) {
                    sheet.showLoadingSheet(((WithdrawalEffect.Loading) effect).show);
                } else if (effect instanceof WithdrawalEffect.Toast2) {
                    String message = ((WithdrawalEffect.Toast2) effect).message;
                    Context context = sheet.requireContext();
                    // The dialog is created first so that the Okay button helper and the click
                    // listener can be given it before it is shown.
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .create();
                    
                    // Uses the sheet's context, which BaseHiltSheet.getContext returns as the Hilt
                    // wrapper.
                    OkayDialogBinding dialogBinding = OkayDialogBinding.inflateDialog(LayoutInflater.from(sheet.requireContext()));
                    ((MaterialTextView) dialogBinding.titleText).setText("Information");
                    dialogBinding.contentText.setText(message);
                    
                    TextDialogHelper.configureTextDialog((TextView) dialogBinding.okayButton, "Okay", dialog, true)
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The inflated card becomes the whole dialog content, with the title and
                    // message already written into it above.
                    dialog.setView(dialogBinding.getCard());
                    
                    FragmentActivity activity = sheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) dialogBinding.okayButton).setOnClickListener(new DismissClickListener(dialog));
                    dialog.show();
                } else if (effect instanceof WithdrawalEffect.WithdrawalDone) {
                    Function1 listener = sheet.onDismissed;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dismissed");
                        throw null;
                    }
                    // The listener runs while the sheet is still open, and only then does the
                    // sheet dismiss itself. A missing listener throws before dismiss, so the sheet
                    // stays open.
                    listener.invoke(true);
                    sheet.dismiss();
                }

                return Unit.INSTANCE;
            }

            public EffectHandler(WithdrawalConfirmationSheet sheet) {
                super(2, sheet, WithdrawalConfirmationSheet.class, "useEffect", "useEffect(Lcom/miverix/dashboard/home/withrawal_confirmation/WithdrawalConfirmationEffect;)V", 4);
            }
        }

        // State updates go to StateRenderer and effects go to EffectHandler; both are bound to
        // this sheet as their receiver.
        StateObserver.observe(model, viewLifecycleOwner, (Function2) (new StateRenderer(this)), (Function2) (new EffectHandler(this)));
        WithdrawalConfirmationViewModel viewModel = this.getViewModel();
        Objects.requireNonNull(viewModel);
        ViewModelLauncher.launch(viewModel, false, new WithdrawalConfirmationEntry(viewModel), 1);
        final WithdrawalConfirmationBinding binding = this.getBinding();
        // Action 0 makes this the close button; the Withdraw button below gets action 1, which
        // opens the PIN sheet.
        binding.btnClear.setOnClickListener(new ButtonClickListener(this, 0));

        // The label is the naira sign followed by the formatted amount; the button shows the same
        // formatted value after "Withdraw ".
        binding.withdrawalAmount.setText(Intrinsics.stringPlus("\u20A6", StringExtensions.formatAmount(this.amount)));
        binding.btnWithdraw.setText(Intrinsics.stringPlus("Withdraw ", StringExtensions.formatAmount(this.amount)));
        binding.btnWithdraw.setOnClickListener(new ButtonClickListener(this, 1));

    }

    public final WithdrawalConfirmationViewModel getViewModel() {
        // The first call creates the view model in the sheet's store through the default factory;
        // later calls return that same instance.
        return (WithdrawalConfirmationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.CustomBttmSheetDialogTheme;
        // Called in onCreate, before DialogFragment builds its dialog, so the theme applies to it.
        // Style 0 is STYLE_NORMAL.
        setStyle(0, style);
    }

    @Override
    public WithdrawalConfirmationBinding createBinding() {
        // Inflated without a parent, so the root's layout params are not applied; the context here
        // is BaseHiltSheet's Hilt wrapper.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_withdrawal_confirmation, null, false);
        // Holds the id of the view being looked up, so when a lookup fails the exception below
        // names exactly that view.
        int id;
        id = R.id.btn_clear;
        // Views are checked in a fixed order, and the first missing one stops the search. For
        // example, with btn_clear and btn_withdraw present but div absent, id ends as R.id.div and
        // the error reports that resource name.
        ImageButton mBtnClear = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (mBtnClear != null) {
            id = R.id.btn_withdraw;
            MaterialButton mBtnWithdraw = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (mBtnWithdraw != null) {
                id = R.id.div;
                View mDiv = ViewBindings.findChildViewById(view, id);
                if (mDiv != null) {
                    id = R.id.lay_details;
                    ConstraintLayout mLayDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (mLayDetails != null) {
                        id = R.id.mat_account_no;
                        MaterialTextView mMatAccountNo = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (mMatAccountNo != null) {
                            id = R.id.mat_bank_name;
                            MaterialTextView mMatBankName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (mMatBankName != null) {
                                id = R.id.mat_full_name;
                                MaterialTextView mMatFullName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (mMatFullName != null) {
                                    id = R.id.textview1;
                                    TextView mTextview1 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (mTextview1 != null) {
                                        id = R.id.textview2;
                                        TextView mTextview2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (mTextview2 != null) {
                                            id = R.id.til_account_no;
                                            MaterialTextView mTilAccountNo = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (mTilAccountNo != null) {
                                                id = R.id.til_info;
                                                MaterialTextView mTilInfo = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (mTilInfo != null) {
                                                    id = R.id.withdrawal_amount;
                                                    TextView mWithdrawalAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (mWithdrawalAmount != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top view must be one.
                                                        return new WithdrawalConfirmationBinding((ConstraintLayout) view, mBtnClear,
                                                                mBtnWithdraw, mDiv, mLayDetails, mMatAccountNo, mMatBankName, mMatFullName, mTextview1,
                                                                mTextview2, mTilAccountNo, mTilInfo, mWithdrawalAmount);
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
        // Reached only when a lookup returned null; getResourceName turns that id into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onSheetStateChanged(int newState) {
    }

    /** Not read for this sheet; the other sheets of the app return the same value. */
    @Override
    public int getLayoutId() {
        return 3;
    }

    // BottomSheetBehavior.STATE_EXPANDED
    @Override
    public int getSheetState() {
        return 3;
    }
}
