/*
 * Shows a bottom sheet with the user's card details and two buttons. The constructor wires a
 * lazily created CardViewModel scoped to this fragment and registers an activity-result launcher.
 * setupViews starts the view model's entry work and subscribes to its states and one-shot effects
 * on the view lifecycle. Each state carrying user data stores the user id and token and, when a
 * card exists, fills the card views; a later Submit effect reuses that token to launch a refresh.
 * createBinding inflates the sheet layout and builds the binding, throwing NullPointerException
 * with the name of the first view it cannot find.
 */
package app.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import collections.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.card.CardViewModel;
import com.miverix.domain.responseentities.auth.ResponseRegister;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;


import app.ext.UiExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import app.loan2.UserIdAndToken;

import observer.StateObserver;

import app.onboarding.ActionBarBinding;
import app.onboarding.TextCardBinding;

import app.sheet.LoadingSheet;

import androidx.viewbinding.ViewBinding;

import viewmodel.ViewModelLauncher;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class CardSheetFragment extends HiltSheetFragment {

    public static final int NO_FLAGS = 0;

    /**
     * Registered in the constructor because the activity-result API only accepts registrations
     * made before the fragment is created; CardResultCallback receives the results.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public CardSheetFragment() {
        // Supplies this fragment itself as the ViewModelStoreOwner, so the view model is scoped to
        // the fragment rather than to its activity.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // A null factory producer makes the lazy fall back to getDefaultViewModelProviderFactory,
        // which HiltSheetFragment overrides; nothing is created until getViewModel first reads the
        // value.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardViewModel.class), new ViewModelStoreSupplier(ownerProducer), null);
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new CardResultCallback(this));
        // The long text is only the diagnostic for this null check and is used only if
        // registration returned null.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {\n            when (it.resultCode) {\n                Constants.RAVE_SUCCESS -> {\n                    it.data?.let { response ->\n                        val data = response.getStringExtra(\"response\")\n                        val result = Converter.convertFromJson<RaveResponse>(data!!)\n                        viewModel.handlePaymentAuth(mUserIdAndToken, result)\n                    }\n                }\n                Constants.RAVE_FAILED -> {\n                    it.data?.let { response ->\n                        val data = response.getStringExtra(\"response\")\n                        val result = Converter.convertFromJson<RaveResponse>(data!!)\n                        showOkayDialog(\"Error\", result.data.message, cancelable = true)\n                    }\n                }\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
    }

    /**
     * Stays null until a state with a non-null userIdAndToken arrives; a Submit effect before that
     * throws UninitializedPropertyAccessException.
     */
    public UserIdAndToken mUserIdAndToken;

    public final Lazy viewModelLazy;

    /**
     * The first call creates or fetches the view model through the lazy, and later calls return
     * that same instance.
     */
    public final CardViewModel getViewModel() {
        return (CardViewModel) viewModelLazy.getValue();
    }

    /**
     * Zero-argument function returning the fragment it was given; used as the owner producer for
     * the view model lazy.
     */
    public static final class FragmentSupplier extends Lambda implements Function0 {

        public final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Asks ownerProducer for an owner on every call and returns its store; a result that is not a
     * ViewModelStoreOwner fails the cast with ClassCastException.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreSupplier(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    @Override
    public int getLayoutId() {
        return 3;
    }

    @Override
    public void setupViews() {
        this.loadingSheet = new LoadingSheet(null, 1);
        CardViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // EntryCoroutine is launched on the view model before the state and effect handlers are
        // attached below.
        ViewModelLauncher.launch(viewModel, false, new EntryCoroutine(viewModel, null), 1);
        CardViewModel viewModel2 = getViewModel();
        // The view lifecycle owner is passed so the observation is tied to the sheet's view rather
        // than to the fragment.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Bound reference to the fragment's state handling; invoke casts the first argument to
        // CardState, ignores the second and returns Unit.
        final class StateRenderer extends FunctionReference implements Function2 {

            void useState(CardState cardState) {
                CardSheetFragment cardSheetFragment = (CardSheetFragment) this.receiver;
                Objects.requireNonNull(cardSheetFragment);
                UserIdAndToken userIdAndToken = cardState.userIdAndToken;
                // A state without userIdAndToken changes nothing, leaving the stored token and the
                // views as they were.
                if (userIdAndToken != null) {
                    cardSheetFragment.mUserIdAndToken = userIdAndToken;
                    ResponseRegister.UserDetails userDetails = userIdAndToken.userDetails;
                    // Without a card only the token is stored; with one, the action button reads
                    // "Update your card", body gets first and last name joined by a space, title
                    // the expiry and subtitle the masked number.
                    if (userDetails.getCard() != null) {
                        ((ActionBarBinding) cardSheetFragment.getBinding()).actionButton.setText("Update your card");
                        TextCardBinding binding = ((ActionBarBinding) cardSheetFragment.getBinding()).innerBinding;
                        binding.body.setText(userDetails.getFirstName() + " " + userDetails.getLastName());
                        TextView expiryView = binding.title;
                        ResponseRegister.Card card = userDetails.getCard();
                        // getCard is read again here, and checkNotNull throws if it now returns
                        // null.
                        Intrinsics.checkNotNull(card);
                        expiryView.setText(card.getExpiry());
                        TextView numberView = binding.subtitle;
                        ResponseRegister.Card card2 = userDetails.getCard();
                        Intrinsics.checkNotNull(card2);
                        // Example: last four digits 4242 give "**** **** **** 4242".
                        numberView.setText(Intrinsics.stringPlus("**** **** **** ", card2.getLast4Digits()));
                    }
                }
            }

            @Override
            public Object invoke(Object p0, Object p1) {
                useState((CardState) p0);
                return Unit.INSTANCE;
            }

            /**
             * Arity 2 matches Function2; the receiver becomes this.receiver, which useState casts
             * back to the fragment.
             */
            StateRenderer(CardSheetFragment receiver) {
                super(2, receiver, CardSheetFragment.class, "useState", "useState(Lcom/miverix/dashboard/card/CardState;)V", 4);
            }
        }

        // Bound reference to the fragment's effect handling, invoked the same way as StateRenderer
        // with the effect as first argument.
        final class EffectHandler extends FunctionReference implements Function2 {

            void useEffect(CardEffect cardEffect) {
                CardSheetFragment cardSheetFragment = (CardSheetFragment) this.receiver;
                Objects.requireNonNull(cardSheetFragment);
                // Effects other than the three checked here are ignored.
                if (cardEffect instanceof CardEffect.Submit) {
                    CardViewModel viewModel = cardSheetFragment.getViewModel();
                    UserIdAndToken mUserIdAndToken = cardSheetFragment.mUserIdAndToken;
                    // Submit depends on an earlier state having set mUserIdAndToken; otherwise
                    // this throws and no refresh is launched.
                    if (mUserIdAndToken == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                        throw null;
                    }
                    String token = mUserIdAndToken.token;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(token, "token");
                    // Launches RefreshCoroutine on the view model with the stored token.
                    ViewModelLauncher.launch(viewModel, false, new RefreshCoroutine(viewModel, token, null), 1);
                } else if (cardEffect instanceof CardEffect.ShowLoading) {
                    // isLoading is passed through to showLoadingSheet unchanged.
                    cardSheetFragment.showLoadingSheet(((CardEffect.ShowLoading) cardEffect).isLoading);
                } else if (cardEffect instanceof CardEffect.ShowToast) {
                    UiExtensionsKt.showFragmentToast(cardSheetFragment, ((CardEffect.ShowToast) cardEffect).message);
                }
            }

            @Override
            public Object invoke(Object p0, Object p1) {
                useEffect((CardEffect) p0);
                return Unit.INSTANCE;
            }

            EffectHandler(CardSheetFragment receiver) {
                super(2, receiver, CardSheetFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/card/CardEffect;)V", 4);
            }
        }

        // Attaches both handlers to the view model for the view lifecycle; each handler holds this
        // fragment as its receiver.
        StateObserver.observe(viewModel2, viewLifecycleOwner, new StateRenderer(this), new EffectHandler(this));
        ActionBarBinding binding = (ActionBarBinding) getBinding();
        // Both buttons get the same listener class, told apart only by the integer passed with the
        // fragment.
        binding.closeButton.setOnClickListener(new ClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public void onSheetStateChanged(int i) {
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and attachToParent false, so the returned view is the unattached
        // layout root, later cast to RelativeLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.sheet_card, null, false);
        // missingId always names the next root-level view to look up; when a lookup fails control
        // leaves the labelled block with that id still set.
        int missingId = R.id.btn_clear;
        ImageButton btnClear = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btn_clear);
        // Starts as tag_1, so a missing tag_1 inside card_details, which has no else branch of its
        // own, is still reported by name.
        int missingSubId = R.id.tag_1;
        // Breaking out reports missingId against the sheet root; a missing card view is reported inside.
        findViews:
        {
            if (btnClear != null) {
                missingId = R.id.btn_continue;
                MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
                if (btnContinue != null) {
                    missingId = R.id.card_details;
                    View cardDetails = ViewBindings.findChildViewById(inflate, R.id.card_details);
                    if (cardDetails != null) {
                        // These lookups search inside card_details rather than the sheet root.
                        MaterialTextView cardExpiry = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.card_expiry);
                        if (cardExpiry != null) {
                            ImageView cardLogo = (ImageView) ViewBindings.findChildViewById(cardDetails, R.id.card_logo);
                            if (cardLogo != null) {
                                MaterialTextView cardNo = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.card_no);
                                if (cardNo != null) {
                                    MaterialTextView cardOwnerName = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.card_owner_name);
                                    if (cardOwnerName != null) {
                                        MaterialTextView tag1 = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.tag_1);
                                        if (tag1 != null) {
                                            MaterialTextView tag2 = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.tag_2);
                                            if (tag2 != null) {
                                                MaterialTextView tag3 = (MaterialTextView) ViewBindings.findChildViewById(cardDetails, R.id.tag_3);
                                                if (tag3 != null) {
                                                    // All seven card views were found, so the nested
                                                    // card binding is built before the remaining root
                                                    // views are checked.
                                                    TextCardBinding textCardBinding = new TextCardBinding((ConstraintLayout) cardDetails, cardExpiry, cardLogo, cardNo, cardOwnerName, tag1, tag2, tag3);
                                                    missingId = R.id.confirm_sheet_body;
                                                    MaterialTextView confirmSheetBody = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.confirm_sheet_body);
                                                    if (confirmSheetBody != null) {
                                                        missingId = R.id.confirm_sheet_title;
                                                        MaterialTextView confirmSheetTitle = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.confirm_sheet_title);
                                                        if (confirmSheetTitle != null) {
                                                            // tag_1 is looked up again, this time from the sheet
                                                            // root, independent of the lookup inside
                                                            // card_details.
                                                            MaterialTextView tag = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tag_1);
                                                            if (tag != null) {
                                                                RelativeLayout rootView = (RelativeLayout) inflate;
                                                                return new ActionBarBinding(rootView, btnClear, btnContinue, textCardBinding, confirmSheetBody, confirmSheetTitle, tag);
                                                            }
                                                            // Reached only when the root-level tag_1 is missing,
                                                            // so missingId is switched from confirm_sheet_title
                                                            // before reporting.
                                                            missingId = R.id.tag_1;
                                                        }
                                                    }
                                                    // Reached when confirm_sheet_body,
                                                    // confirm_sheet_title or the root tag_1 is missing;
                                                    // missingId already names that view.
                                                    break findViews;
                                                }
                                                // Each else branch records which card_details child
                                                // was missing; a missing card_no, for example, sets
                                                // card_no and falls to the throw below.
                                                missingSubId = R.id.tag_3;
                                            } else {
                                                missingSubId = R.id.tag_2;
                                            }
                                        }
                                    } else {
                                        missingSubId = R.id.card_owner_name;
                                    }
                                } else {
                                    missingSubId = R.id.card_no;
                                }
                            } else {
                                missingSubId = R.id.card_logo;
                            }
                        } else {
                            missingSubId = R.id.card_expiry;
                        }
                        // The name is resolved with card_details' resources, and this throw ends
                        // the method before the root-level report.
                        String resourceName = cardDetails.getResources().getResourceName(missingSubId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached when btn_clear, btn_continue, card_details or a later root view is missing;
        // getResourceName turns the id into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; setting it in onCreate applies the custom
        // bottom-sheet theme before the dialog is built.
        setStyle(0, R.style.CustomBttmSheetDialogTheme2);
    }
}
