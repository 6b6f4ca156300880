/*
 * Sheet fragment that confirms a payout bank account. It shows the user's stored account number
 * and offers a dropdown of banks, and once an account check result arrives it shows the account
 * name and enables the send button. setupViews wires the flow: it observes the view model's state
 * and one-off effects for the view's lifecycle, launches ConfirmBankEntry and hooks up the close
 * button. Picking a bank runs BankItemClickListener, which asks the view model to check the
 * account, and the result comes back as state. createBinding builds the view binding by hand.
 */
package app.addbank.checkaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.data.response.BankAccountResponse;
import app.data.response.BankListResponse;
import app.dialogs.ConfirmBankCloseListener;
import app.dialogs.CreateAccountClickListener;
import app.ext.UiExtensionsKt;
import app.onboarding.SheetConfirmPayoutAccountBinding;
import app.sheet.LoadingSheet;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.FunctionReference;
import collections.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel;
import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.Unit;
import viewmodel.ViewModelLauncher;
import observers.StateObserver;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class ConfirmBankFragment extends HiltBindingFragment {

    /**
     * ConfirmBankViewModel, created lazily and scoped to this fragment's own ViewModelStore; read
     * it through getViewModel.
     */
    public final Lazy viewModel;
    public static final int INDEX = 0;

    /**
     * Public callback that the effect handler invokes with Boolean.TRUE when an account is
     * confirmed.
     */
    public Function1<? super Boolean, Unit> onDismiss;

    public ConfirmBankFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The owner producer returns this fragment, and ViewModelStoreProvider maps it to the
        // fragment's ViewModelStore, so the model is created on first getValue and kept in that
        // store; the null factory argument leaves creation to the default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConfirmBankViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        new ArrayList<>();
    }

    @Override
    public void onSheetStateChanged(int newState) {

    }

    @Override
    public void setupViews() {
        // Installs the loading sheet that LoadingEffect later shows or hides through
        // showLoadingSheet.
        setLoadingSheet(new LoadingSheet(null,1));
        ConfirmBankViewModel model = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Applies each non-null part of a state emission to the UI. Null parts are skipped, so a
        // state without banks leaves the current dropdown as it is. The continuation argument is
        // unused and Unit is returned right away.
        final class StateHandler extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object value, Object continuation) {
                ConfirmBankState state = (ConfirmBankState) value;
                ConfirmBankFragment fragment = (ConfirmBankFragment) this.receiver;
                if (state.userDetails != null) {
                    fragment.onUserDetails(state.userDetails);
                }
                if (state.banks != null) {
                    fragment.onBanks(state.banks);
                }
                if (state.accountCheck != null) {
                    fragment.useAccountUi(state.accountCheck);
                }
                return Unit.INSTANCE;
            }

            public StateHandler(ConfirmBankFragment fragment) {
                // Arity 2 with this fragment as the bound receiver, which invoke reads back
                // through this.receiver.
                super(2,fragment,ConfirmBankFragment.class,"useState",
                        "useState(Lcom/miverix/dashboard/home/addbank/ConfirmBankState;)V",4);
            }
        }

        // Dispatches effects by type: on a confirmed account a toast and then dismiss, on close a
        // dismiss, on loading the loading sheet's visibility, on a toast its message. Effects of
        // any other type fall through and are ignored.
        final class EffectHandler extends FunctionReference implements Function2 {
            @Override
            public Object invoke(Object value, Object continuation) {
                ConfirmBankEffect effect = (ConfirmBankEffect) value;
                ConfirmBankFragment fragment = (ConfirmBankFragment) this.receiver;
                if (effect instanceof ConfirmBankEffect.AccountConfirmedEffect) {
                    UiExtensionsKt.showFragmentToast(fragment, "Account confirmed successfully");
                    // onDismiss is skipped when unset, as on a recreated instance. It is
                    // invoked before k().
                    if (fragment.onDismiss != null) {
                        fragment.onDismiss.invoke(Boolean.TRUE);
                    }
                    fragment.dismiss();
                } else if (effect instanceof ConfirmBankEffect.ClosedEffect) {
                    fragment.dismiss();
                } else if (effect instanceof ConfirmBankEffect.LoadingEffect) {
                    fragment.showLoadingSheet(((ConfirmBankEffect.LoadingEffect) effect).show);
                } else if (effect instanceof ConfirmBankEffect.ToastEffect) {
                    UiExtensionsKt.showFragmentToast(fragment, ((ConfirmBankEffect.ToastEffect) effect).message);
                }
                return Unit.INSTANCE;
            }

            public  EffectHandler(ConfirmBankFragment fragment) {
                super(2, fragment, ConfirmBankFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/home/addbank/ConfirmBankEffect;)V", 4);
            }
        }

        // Both handlers are bound to the view lifecycle owner rather than to the fragment, since
        // they write to views held by the binding.
        StateObserver.observe(model, viewLifecycleOwner, new StateHandler(this), new EffectHandler(this));

        ConfirmBankViewModel screenModel = getViewModel();
        // Launches ConfirmBankEntry on the view model each time setupViews runs; the false and 1
        // arguments go to ViewModelLauncher as they are.
        ViewModelLauncher.launch(screenModel, false, new ConfirmBankEntry(screenModel), 1);

        ((SheetConfirmPayoutAccountBinding) getBinding()).btnClear.setOnClickListener(new ConfirmBankCloseListener(this));
    }

    /**
     * When the user has no bank details, the account-number text is set to null, which clears it
     * instead of keeping an older value.
     */
    private void onUserDetails(final ResponseRegister.UserDetails details) {
        TextView accountNumber = ((SheetConfirmPayoutAccountBinding) getBinding()).matAccountNo;
        ResponseRegister.BankDetails bankDetails = details.getBankDetails();
        accountNumber.setText(bankDetails == null ? null : bankDetails.getAccountNumber());
    }

    /**
     * Collects the names in the same order as banks.getBanks(), because BankItemClickListener maps
     * the clicked position back into that list. The list is presized to the bank count, or to 10
     * when the iterable is not a Collection.
     */
    private void onBanks(final BankListResponse banks) {
        Iterable bankList = banks.getBanks();
        ArrayList bankNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankList, 10));
        for (BankListResponse.BankItem bank : (Iterable<BankListResponse.BankItem>) bankList) {
            bankNames.add(bank.getBankName());
        }

        ((SheetConfirmPayoutAccountBinding) getBinding()).matBank
                .setAdapter(new ArrayAdapter<>(this.requireContext(), R.layout.reason_item, bankNames));
        ((SheetConfirmPayoutAccountBinding) getBinding()).matBank.setOnItemClickListener(new BankItemClickListener(this, banks));
    }

    /**
     * Shows the checked account's name, enables send and binds the send click to this exact
     * result, so a later check replaces the listener with one for the new account.
     */
    private void useAccountUi(final BankAccountResponse accountCheck) {
        ((SheetConfirmPayoutAccountBinding) getBinding()).matAccountName.setText(accountCheck.getAccountName());
        MaterialButton sendButton = ((SheetConfirmPayoutAccountBinding) getBinding()).btnSend;
        UiExtensionsKt.enableView(sendButton);
        ((SheetConfirmPayoutAccountBinding) getBinding()).btnSend.setOnClickListener(new CreateAccountClickListener(this, accountCheck));
    }



    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public final ConfirmBankViewModel getViewModel() {
        return (ConfirmBankViewModel)this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the custom sheet theme.
        setStyle(0, R.style.CustomBttmSheetDialogTheme);
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates without a parent, then looks up each required child in a fixed order. i always
        // holds the id currently being looked up, so when a lookup returns null the thrown
        // exception names the first missing view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sheet_confirm_payout_account, null, false);
        int i = R.id.btn_clear;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btn_clear);
        if (imageButton != null) {
            i = R.id.btn_send;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_send);
            if (materialButton != null) {
                i = R.id.div;
                View div = ViewBindings.findChildViewById(inflate, R.id.div);
                if (div != null) {
                    i = R.id.mat_account_name;
                    MaterialTextView matText1 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mat_account_name);
                    if (matText1 != null) {
                        i = R.id.mat_account_no;
                        MaterialTextView matText2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.mat_account_no);
                        if (matText2 != null) {
                            i = R.id.mat_bank;
                            AutoCompleteTextView matText3 = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.mat_bank);
                            if (matText3 != null) {
                                i = R.id.name_loading;
                                ProgressBar findViewById = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.name_loading);
                                if (findViewById != null) {
                                    i = R.id.textview1;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textview1);
                                    if (textView != null) {
                                        i = R.id.textview2;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textview2);
                                        if (textView2 != null) {
                                            i = R.id.til_account_name;
                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.til_account_name);
                                            if (materialTextView != null) {
                                                i = R.id.til_account_no;
                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.til_account_no);
                                                if (materialTextView2 != null) {
                                                    i = R.id.til_bank;
                                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.til_bank);
                                                    if (materialTextView3 != null) {
                                                        i = R.id.til_bank2;
                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_bank2);
                                                        if (textInputLayout != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's root view must be one.
                                                            return new SheetConfirmPayoutAccountBinding((ConstraintLayout) inflate, imageButton, materialButton, div, matText1, matText2, matText3, findViewById, textView, textView2, materialTextView, materialTextView2, materialTextView3, textInputLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


}
