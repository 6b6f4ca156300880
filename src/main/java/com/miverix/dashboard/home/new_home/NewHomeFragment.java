/*
 * Renders the dashboard home screen from a view model's state stream and answers its one-off
 * events with toasts, spinners, dialogs and sheets. createBinding inflates the layout and resolves
 * each child view into a NewHomeBinding. observeViewModel then starts the view model, sends states
 * to StateRenderer and events to EffectHandler for the view's lifetime, and wires the fixed card
 * clicks. StateRenderer redraws only the sections whose state fields are non-null and keeps the
 * normalized cash balance in walletBalance, which a later Retry event reads. The fragment also
 * observes its view lifecycle, so the static visible flag follows onResume and onPause.
 */
package com.miverix.dashboard.home.new_home;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;

import app.addbank.checkaccount.ConfirmBankFragment;
import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.HomeInvoiceListener;
import app.dialogs.TextDialogHelper;
import app.dialogs.WindowColorHelper;
import app.ext.UiExtensionsKt;
import app.invoice.InvoiceSummary;
import app.loan2.ResponsePullInvoice;
import app.syvilio.PrepareLoanFragment;
import app.onboarding.NewHomeBinding;
import app.onboarding.OkayDialogBinding;
import app.onboarding.YesNoDialogBinding;
import app.state.StateObserver;
import app.util.StringExtensions;
import app.ui.RegistrationViewModel;
import app.view.ViewPostRunnable;
import app.withdrawal.WithdrawalConfirmationSheet;

import dashboard.home.state.BindingHiltFragment;
import dashboard.home.state.DialogCancelListener;
import dashboard.home.state.DialogCloseListener;
import dashboard.home.state.DialogConfirmListener;
import dashboard.home.state.DialogDismissListener;
import dashboard.home.state.HomeRefreshHandler;
import dashboard.home.state.NewHomeClickListener;
import dashboard.home.state.UiEvent;
import dashboard.home.state.NewHomeState;
import dashboard.home.state.RefreshLambda;
import dashboard.home.state.SheetOpenListener;
import dashboard.home.state.WithdrawalSuccessHandler;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NewHomeFragment extends BindingHiltFragment implements DefaultLifecycleObserver {
    /**
     * Creates nothing until its first getValue. The view model is then kept in this fragment's own
     * ViewModelStore rather than the activity's, so every later read returns the same instance.
     */
    public final Lazy viewModelDelegate;
    /**
     * Normalized cash balance from the latest state whose cashBal was non-null. It stays the empty
     * string until such a state arrives, and that empty value is what a Retry event passes to
     * InvoiceSummary if it comes first.
     */
    public String walletBalance;
    /**
     * Activation dialog from the last state that opened one.
     */
    private AlertDialog activationDialog;
    /**
     * Static, so one flag is shared by every instance of this class. It is true between the view
     * lifecycle's onResume and onPause, and it only starts changing once observeViewModel has
     * registered this fragment as a lifecycle observer.
     */
    public static boolean visible = false;

    /**
     * Only builds the lazy here. FragmentProvider returns this fragment,
     * ViewModelStoreOwnerProvider turns that into its ViewModelStore, and the null factory
     * producer leaves the default view model factory in use.
     */
    public NewHomeFragment() {
        final NewHomeFragment fragment = NewHomeFragment.this;
        final FragmentProvider fragmentProvider = new FragmentProvider(fragment);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            fragment,
            Reflection.getOrCreateKotlinClass(NewHomeViewModel.class),
            new ViewModelStoreOwnerProvider(fragmentProvider),
            null
        );
        walletBalance = "";
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Called through the view lifecycle observer added in observeViewModel, not through
        // Fragment.onResume, so it tracks the view rather than the fragment.
        visible = true;
    }

    @Override
    @NonNull
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The layout is inflated with attachToRoot false, so it is not added to container here;
        // container only supplies the layout parameters for the root.
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Look up every child view; the first id that is not found is reported below
        int id;
        // Each lookup sets id before it searches. When a break leaves this block, id therefore
        // still names the view that was missing. Finishing the block returns the binding instead
        // and never reaches the throw.
        missingId:
        {
            // The lookups run in a fixed order, so if several views are absent only the first one
            // in this order is reported.
            id = R.id.btn_shop;
            MaterialTextView btnShop = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (btnShop == null) {
                break missingId;
            }
            id = R.id.btn_withdraw;
            MaterialTextView btnWithdraw = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (btnWithdraw == null) {
                break missingId;
            }
            id = R.id.card_cash;
            MaterialCardView cardCash = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardCash == null) {
                break missingId;
            }
            id = R.id.card_invite;
            MaterialCardView cardInvite = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardInvite == null) {
                break missingId;
            }
            id = R.id.card_invoice;
            MaterialCardView cardInvoice = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardInvoice == null) {
                break missingId;
            }
            id = R.id.card_invoice_noti;
            ConstraintLayout cardInvoiceNoti = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardInvoiceNoti == null) {
                break missingId;
            }
            id = R.id.card_loan;
            MaterialCardView cardLoan = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardLoan == null) {
                break missingId;
            }
            id = R.id.card_onboard_noti;
            ConstraintLayout cardOnboardNoti = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardOnboardNoti == null) {
                break missingId;
            }
            id = R.id.card_paste_product;
            MaterialCardView cardPasteProduct = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardPasteProduct == null) {
                break missingId;
            }
            id = R.id.card_vouch;
            MaterialCardView cardVouch = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardVouch == null) {
                break missingId;
            }
            id = R.id.card_vouch_noti;
            ConstraintLayout cardVouchNoti = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardVouchNoti == null) {
                break missingId;
            }
            id = R.id.card_withdraw;
            MaterialCardView cardWithdraw = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardWithdraw == null) {
                break missingId;
            }
            id = R.id.cash_balance;
            MaterialTextView cashBalance = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (cashBalance == null) {
                break missingId;
            }
            id = R.id.cash_label;
            MaterialTextView cashLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (cashLabel == null) {
                break missingId;
            }
            id = R.id.cash_status;
            MaterialTextView cashStatus = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (cashStatus == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout3 == null) {
                break missingId;
            }
            id = R.id.credit_balance;
            MaterialTextView creditBalance = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (creditBalance == null) {
                break missingId;
            }
            id = R.id.img1;
            ImageButton img1 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (img1 == null) {
                break missingId;
            }
            id = R.id.img2;
            ImageButton img2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (img2 == null) {
                break missingId;
            }
            id = R.id.img3;
            ImageButton img3 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (img3 == null) {
                break missingId;
            }
            id = R.id.income_status;
            MaterialTextView incomeStatus = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (incomeStatus == null) {
                break missingId;
            }
            id = R.id.invoice_action;
            MaterialTextView invoiceAction = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (invoiceAction == null) {
                break missingId;
            }
            id = R.id.invoice_desc;
            MaterialTextView invoiceDesc = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (invoiceDesc == null) {
                break missingId;
            }
            id = R.id.jumia_img;
            MaterialCardView jumiaImg = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (jumiaImg == null) {
                break missingId;
            }
            id = R.id.konga_img;
            MaterialCardView kongaImg = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (kongaImg == null) {
                break missingId;
            }
            id = R.id.lay_stores;
            ConstraintLayout layStores = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layStores == null) {
                break missingId;
            }
            id = R.id.loading_cash;
            ProgressBar loadingCash = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingCash == null) {
                break missingId;
            }
            id = R.id.loading_noti;
            ProgressBar loadingNoti = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingNoti == null) {
                break missingId;
            }
            id = R.id.loading_wallet;
            ProgressBar loadingWallet = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingWallet == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a layout whose root is not a
            // NestedScrollView fails here with ClassCastException, not with the missing-view
            // message. The same object is passed twice to NewHomeBinding, once as the root and
            // once as the named scroll view.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            id = R.id.onboard_action;
            MaterialTextView onboardAction = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (onboardAction == null) {
                break missingId;
            }
            id = R.id.onboard_desc;
            MaterialTextView onboardDesc = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (onboardDesc == null) {
                break missingId;
            }
            id = R.id.porte_img;
            MaterialCardView porteImg = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (porteImg == null) {
                break missingId;
            }
            id = R.id.qk_action;
            TextView qkAction = (TextView) ViewBindings.findChildViewById(view, id);
            if (qkAction == null) {
                break missingId;
            }
            id = R.id.qk_notification;
            TextView qkNotification = (TextView) ViewBindings.findChildViewById(view, id);
            if (qkNotification == null) {
                break missingId;
            }
            id = R.id.slot_img;
            MaterialCardView slotImg = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (slotImg == null) {
                break missingId;
            }
            id = R.id.step_img_1;
            ImageView stepImg1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (stepImg1 == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.textView6;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.textView7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.textView8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.textView9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.textview1;
            TextView textview1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textview1 == null) {
                break missingId;
            }
            id = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(view, id);
            if (username == null) {
                break missingId;
            }
            id = R.id.vouch_action;
            MaterialTextView vouchAction = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (vouchAction == null) {
                break missingId;
            }
            id = R.id.vouch_desc;
            MaterialTextView vouchDesc = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (vouchDesc == null) {
                break missingId;
            }
            id = R.id.wallet_label;
            MaterialTextView walletLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (walletLabel == null) {
                break missingId;
            }
            return new NewHomeBinding(nestedScrollView, btnShop, btnWithdraw, cardCash,
                    cardInvite, cardInvoice, cardInvoiceNoti, cardLoan, cardOnboardNoti,
                    cardPasteProduct, cardVouch, cardVouchNoti, cardWithdraw, cashBalance,
                    cashLabel, cashStatus, constraintLayout2, constraintLayout3,
                    creditBalance, img1, img2, img3,
                    incomeStatus, invoiceAction, invoiceDesc, jumiaImg, kongaImg,
                    layStores, loadingCash, loadingNoti, loadingWallet, nestedScrollView,
                    onboardAction, onboardDesc, porteImg, qkAction, qkNotification,
                    slotImg, stepImg1, textView2, textView3, textView4,
                    textView5, textView6, textView7, textView8, textView9,
                    textview1, username, vouchAction, vouchDesc, walletLabel);
        }
        // Reached only through a break. For example, if btn_shop is absent, id still holds
        // R.id.btn_shop, and getResourceName turns it into the full resource name ending in
        // id/btn_shop. The NullPointerException then aborts binding creation.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Cleared when the view lifecycle pauses. The view lifecycle always pauses before it is
        // destroyed, so the flag is also false once the view is gone.
        visible = false;
    }

    @Override
    public NewHomeViewModel getViewModel() {
        return getHomeViewModel();
    }

    public final NewHomeViewModel getHomeViewModel() {
        // The first call creates the view model in this fragment's store; each later call returns
        // that same instance.
        return (NewHomeViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void observeViewModel() {
        // The view model is started before its streams are handed to the renderer and effect
        // handler.
        getHomeViewModel().entry();
        // States go to StateRenderer and one-off events go to EffectHandler. Both are bound to the
        // view lifecycle owner rather than to the fragment itself.
        StateObserver.observe(getHomeViewModel(), getViewLifecycleOwner(), new StateRenderer(this), new EffectHandler(this));

        final NewHomeBinding binding = (NewHomeBinding) getBinding();

        // Each NewHomeClickListener gets an integer that selects its action. Codes 0 to 7 are used
        // here and codes 8 to 12 inside StateRenderer, so a new action needs a code not taken by
        // either.
        binding.cardLoan.setOnClickListener(new NewHomeClickListener(this, 0));

        binding.cardVouch.setOnClickListener(new NewHomeClickListener(this, 1));

        binding.cardInvoice.setOnClickListener(new NewHomeClickListener(this, 2));

        binding.cardPasteProduct.setOnClickListener(new NewHomeClickListener(this, 3));

        binding.jumiaImg.setOnClickListener(new NewHomeClickListener(this, 4));

        binding.kongaImg.setOnClickListener(new NewHomeClickListener(this, 5));

        binding.slotImg.setOnClickListener(new NewHomeClickListener(this, 6));

        binding.porteImg.setOnClickListener(new NewHomeClickListener(this, 7));

        // Registered last. If the view lifecycle is already started or resumed, the registry
        // replays the missed events to a new observer, so onResume can set visible straight away.
        getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Adapts useState to the two-argument Kotlin function StateObserver takes. The second argument
     * is a coroutine continuation that useState accepts but never reads, and the result is always
     * Unit.
     */
    private final class StateRenderer extends AdaptedFunctionReference implements Function2 {

        public StateRenderer(NewHomeFragment fragment) {
            // invoke calls useState directly, so the name and signature strings only describe the
            // reference and are not used to find the method.
            super(2, fragment, NewHomeFragment.class, "useState", "useState(Lcom/miverix/dashboard/home/new_home/NewHomeState;)V", 4);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            // Both casts throw ClassCastException if anything other than a NewHomeState and a
            // Continuation is passed in.
            useState((NewHomeState) o, (Continuation) o2);
            return Unit.INSTANCE;
        }

        /**
         * Updates only the sections whose state field is non-null, so a null field leaves whatever
         * an earlier state drew. isWithDrawable is a primitive and is applied on every call.
         * Listeners are set again on each state that carries their field, replacing the earlier
         * ones.
         */
        public final void useState(@NonNull NewHomeState state, @NonNull Continuation<? super Unit> continuation) {
            // The greeting is the text "Hello, " followed by the name exactly as received; a null
            // name keeps the previous greeting.
            String name = state.name;
            if (name != null) {
                ((NewHomeBinding) getBinding()).username.setText("Hello, " + name);
            }

            // Only an inactive user sees the onboarding card and the activation dialog, and no
            // second dialog opens while one is still showing.
            Boolean isActive = state.isActive;
            // A null isActive skips this block entirely. The onboarding card shown here is never
            // hidden again in this method, even when a later state reports the user as active.
            if (isActive != null && !isActive.booleanValue()
                    && (activationDialog == null || !activationDialog.isShowing())) {
                isActive.booleanValue();
                ((NewHomeBinding) getBinding()).onboardAction.setOnClickListener(new NewHomeClickListener(NewHomeFragment.this, 8));
                ConstraintLayout cardOnboardNoti = ((NewHomeBinding) getBinding()).cardOnboardNoti;
                Intrinsics.checkNotNullExpressionValue(cardOnboardNoti, "binding.cardOnboardNoti");
                UiExtensionsKt.showView(cardOnboardNoti);

                // The dialog is stored before it is shown, so the isShowing check above skips any
                // state that arrives while it is open. A dismissed dialog stays referenced but
                // fails isShowing, so a later inactive state opens a fresh one.
                final AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
                activationDialog = alertDialog;
                YesNoDialogBinding confirmationBinding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));
                confirmationBinding.titleText.setText("Activate Credit");

                TextView yesButton = (TextView) confirmationBinding.yesButton;
                yesButton.setText("Proceed");
                WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(confirmationBinding.contentText,
                        "Complete the onboarding process to activate your Buy Now Pay Later spending limit and cash access.", alertDialog, true));

                TextView noButton = (TextView) confirmationBinding.noButton;
                noButton.setText("Not yet");
                alertDialog.setView((MaterialCardView) confirmationBinding.root);
                FragmentActivity activityRequired = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequired, "requireActivity()");
                UiExtensionsKt.attachUserInteractionCallback(alertDialog, activityRequired);
                // Proceed gets both the dialog and this fragment. Not yet gets only the dialog, so
                // its listener has no path back to the fragment.
                yesButton.setOnClickListener(new DialogConfirmListener(alertDialog, NewHomeFragment.this));

                noButton.setOnClickListener(new DialogDismissListener(alertDialog));
                alertDialog.show();
            }

            String creditBal = state.creditBal;
            // The label shows creditBal as received with a naira sign in front; only the threshold
            // check below uses the normalized text.
            if (creditBal != null) {
                ((NewHomeBinding) getBinding()).creditBalance.setText("₦" + creditBal);

                View btnShop = ((NewHomeBinding) getBinding()).btnShop;
                Intrinsics.checkNotNullExpressionValue(btnShop, "binding.btnShop");
                // The normalized credit is parsed as an int and compared with 10000. For example,
                // 10000 shows the shop button and 9999 hides it as INVISIBLE (4), which keeps its
                // layout space. Integer.parseInt throws NumberFormatException for text that is not
                // a plain integer or that exceeds the int range, which aborts the rest of this
                // state.
                if (Integer.parseInt(StringExtensions.normalizeAmount(creditBal)) >= 10000) {
                    btnShop.setVisibility(0);
                } else {
                    btnShop.setVisibility(4);
                }

                ((NewHomeBinding) getBinding()).btnShop.setOnClickListener(new NewHomeClickListener(NewHomeFragment.this, 9));
            }

            String cashBal = state.cashBal;
            if (cashBal != null) {
                // Stored in normalized form for a later Retry event, while the label below shows
                // the raw text.
                walletBalance = StringExtensions.normalizeAmount(cashBal);
                ((NewHomeBinding) getBinding()).cashBalance.setText("₦" + cashBal);

                ((NewHomeBinding) getBinding()).cardWithdraw.setEnabled(Integer.parseInt(StringExtensions.normalizeAmount(cashBal)) >= 10000);

                View btnWithdraw = ((NewHomeBinding) getBinding()).btnWithdraw;
                Intrinsics.checkNotNullExpressionValue(btnWithdraw, "binding.btnWithdraw");
                // Uses the same expression and 10000 threshold as the card's enabled state above,
                // so the card and button always agree. For example, 15000 enables the card and
                // shows the button; 9500 disables the card and makes the button INVISIBLE.
                boolean canWithdraw = Integer.parseInt(StringExtensions.normalizeAmount(cashBal)) >= 10000;
                if (canWithdraw) {
                    btnWithdraw.setVisibility(0);
                } else {
                    btnWithdraw.setVisibility(4);
                }

                ((NewHomeBinding) getBinding()).btnWithdraw.setOnClickListener(new NewHomeClickListener(NewHomeFragment.this, 10));
                ((NewHomeBinding) getBinding()).cardWithdraw.setOnClickListener(new NewHomeClickListener(NewHomeFragment.this, 11));
            }

            String vouchRequest = state.vouchRequest;
            // The vouch card is shown whenever request text arrives; nothing here hides it when a
            // later state has none.
            if (vouchRequest != null) {
                ((NewHomeBinding) getBinding()).vouchDesc.setText(vouchRequest);

                ((NewHomeBinding) getBinding()).vouchAction.setOnClickListener(new NewHomeClickListener(NewHomeFragment.this, 12));

                ConstraintLayout cardVouchNoti = ((NewHomeBinding) getBinding()).cardVouchNoti;
                Intrinsics.checkNotNullExpressionValue(cardVouchNoti, "binding.cardVouchNoti");
                UiExtensionsKt.showView(cardVouchNoti);
            }

            // Applied on every state, even one without cashBal. true gives the label "Withdraw"
            // and a VISIBLE cashStatus; false gives "Request" and GONE (8), which frees the status
            // label's space.
            boolean isWithDrawable = state.isWithDrawable;
            String btnText = isWithDrawable ? "Withdraw" : "Request";
            ((NewHomeBinding) getBinding()).btnWithdraw.setText(btnText);

            View cashStatus = ((NewHomeBinding) getBinding()).cashStatus;
            Intrinsics.checkNotNullExpressionValue(cashStatus, "binding.cashStatus");
            cashStatus.setVisibility(isWithDrawable ? 0 : 8);

            ResponsePullInvoice.Invoice invoice = state.invoiceRequest;
            // The invoice listener captures the invoice object from this state, and the
            // description text is rebuilt from it each time.
            if (invoice != null) {
                NewHomeBinding homeBinding = (NewHomeBinding) getBinding();

                homeBinding.invoiceAction.setOnClickListener(new HomeInvoiceListener(NewHomeFragment.this, invoice));
                // The company name comes from invoice.getCompany(), so a null company throws
                // NullPointerException here. The amount comes from formatAmount with the total and
                // the SIM country code that UiExtensionsKt reads through the fragment.
                String invoiceText = "An invoice was created for you by " + invoice.getCompany().getCompanyName() + " to the tune of ₦" + StringExtensions.formatAmount(invoice.getTotal(), false, UiExtensionsKt.fragmentSimCountryCode(NewHomeFragment.this), 0, 5);
                homeBinding.invoiceDesc.setText(invoiceText);

                ConstraintLayout cardInvoiceNoti = homeBinding.cardInvoiceNoti;
                Intrinsics.checkNotNullExpressionValue(cardInvoiceNoti, "cardInvoiceNoti");
                // The card is made visible first. ViewPostRunnable is then posted on the root
                // instead of being run inline, so it executes later on the UI thread, after this
                // whole state has been applied.
                UiExtensionsKt.showView(cardInvoiceNoti);

                ((NewHomeBinding) getBinding()).root.post(new ViewPostRunnable(NewHomeFragment.this, homeBinding.cardInvoiceNoti));
            }
        }
    }

    /**
     * Adapts useEffect the same way StateRenderer adapts useState: the event and continuation come
     * in through invoke, the continuation is ignored, and the result is always Unit.
     */
    private final class EffectHandler extends AdaptedFunctionReference implements Function2 {

        public EffectHandler(NewHomeFragment fragment) {
            super(2, fragment, NewHomeFragment.class, "useEffect", "useEffect(Ldashboard/home/state/UiEvent;)V", 4);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            useEffect((UiEvent) o, (Continuation) o2);
            return Unit.INSTANCE;
        }

        /**
         * Tests the event type in a fixed order and handles at most one branch, each ending in
         * return. An event of any other type falls through every check and does nothing. The
         * Withdraw, Clear and Retry branches each show a fragment on the child fragment manager
         * and add it to DashboardFragment.pendingCallbacks.
         */
        public final void useEffect(@NonNull UiEvent effect, @NonNull Continuation<? super Unit> continuation) {

            if (effect instanceof UiEvent.Toast) {
                String message = ((UiEvent.Toast) effect).message;
                UiExtensionsKt.showFragmentToast(NewHomeFragment.this, message);
                return;
            }

            boolean show = true;
            // show starts out true, so a Loading event counts as showing unless its flag is false.
            // The three spinners always switch together, to VISIBLE (0) or GONE (8).
            if (effect instanceof UiEvent.Loading) {
                if (!((UiEvent.Loading) effect).show) {
                    show = false;
                }

                View loadingWallet = ((NewHomeBinding) getBinding()).loadingWallet;
                Intrinsics.checkNotNullExpressionValue(loadingWallet, "binding.loadingWallet");
                loadingWallet.setVisibility(show ? 0 : 8);

                View loadingCash = ((NewHomeBinding) getBinding()).loadingCash;
                Intrinsics.checkNotNullExpressionValue(loadingCash, "binding.loadingCash");
                loadingCash.setVisibility(show ? 0 : 8);

                View loadingNoti = ((NewHomeBinding) getBinding()).loadingNoti;
                Intrinsics.checkNotNullExpressionValue(loadingNoti, "binding.loadingNoti");
                loadingNoti.setVisibility(show ? 0 : 8);
                return;
            }

            // Dismiss reveals both status labels and opens an information dialog. Unlike the
            // activation dialog, this one is not stored or checked, so each Dismiss event opens
            // another.
            if (effect instanceof UiEvent.Dismiss) {
                MaterialTextView incomeStatus = ((NewHomeBinding) getBinding()).incomeStatus;
                Intrinsics.checkNotNullExpressionValue(incomeStatus, "binding.incomeStatus");
                UiExtensionsKt.showView(incomeStatus);

                MaterialTextView cashStatus = ((NewHomeBinding) getBinding()).cashStatus;
                Intrinsics.checkNotNullExpressionValue(cashStatus, "binding.cashStatus");
                UiExtensionsKt.showView(cashStatus);

                // requireContext and requireActivity throw IllegalStateException if an event
                // arrives while the fragment is not attached.
                AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
                OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));
                ((MaterialTextView) binding.titleText).setText("Information");
                binding.contentText.setText("We are processing your credit power. You'll get an email once we are done. If you are still experiencing this for more than 30min contact support.");

                // The button is configured with the text "Okay", and the object this returns gets
                // ColorDrawable(0), a fully transparent background.
                TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Okay", alertDialog, false).setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.setView(binding.getCard());

                FragmentActivity activityRequired = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequired, "requireActivity()");

                UiExtensionsKt.attachUserInteractionCallback(alertDialog, activityRequired);
                ((TextView) binding.okayButton).setOnClickListener(new DialogCancelListener(alertDialog));

                alertDialog.show();
                return;
            }

            // Cancel opens a verification prompt. Okay passes the dialog and this fragment to
            // SheetOpenListener; Not yet passes only the dialog to DialogCloseListener.
            boolean isCancelEvent = effect instanceof UiEvent.Cancel;
            if (isCancelEvent) {
                final AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
                YesNoDialogBinding confirmationBinding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));
                confirmationBinding.titleText.setText("Complete verification");

                TextView yesButton = (TextView) confirmationBinding.yesButton;
                yesButton.setText("Okay");
                WindowColorHelper.setWindowBackgroundColor(0, MaterialTextDialogHelper.configureMaterialTextDialog(confirmationBinding.contentText,
                        "You're almost there, complete your verification to have access to withdrawal.", alertDialog, true));

                TextView noButton = (TextView) confirmationBinding.noButton;
                noButton.setText("Not yet");
                alertDialog.setView((MaterialCardView) confirmationBinding.root);
                FragmentActivity activityRequired = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activityRequired, "requireActivity()");
                UiExtensionsKt.attachUserInteractionCallback(alertDialog, activityRequired);
                yesButton.setOnClickListener(new SheetOpenListener(alertDialog, NewHomeFragment.this));

                noButton.setOnClickListener(new DialogCloseListener(alertDialog));
                alertDialog.show();
                return;
            }

            boolean isWithdrawEvent = effect instanceof UiEvent.Withdraw;
            if (isWithdrawEvent) {
                WithdrawalConfirmationSheet sheet = new WithdrawalConfirmationSheet();
                // The amount is taken straight from the event and set on the sheet before show,
                // along with a WithdrawalSuccessHandler built on this fragment as its onDismissed
                // callback.
                int amount = ((UiEvent.Withdraw) effect).amount;

                WithdrawalSuccessHandler withdrawalSuccessHandler = new WithdrawalSuccessHandler(NewHomeFragment.this);
                Intrinsics.checkNotNullParameter(withdrawalSuccessHandler, "dismissed");
                sheet.amount = amount;
                sheet.onDismissed = withdrawalSuccessHandler;

                FragmentManager childFragmentManager = NewHomeFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
                // Shown on the child fragment manager, so the sheet belongs to this fragment
                // rather than the activity; the tag is the name it is registered under.
                sheet.show(childFragmentManager, "WithdrawalConfirmationSheet");

                // After showing, the sheet is appended to DashboardFragment.pendingCallbacks, a
                // list reached through the class rather than through an instance.
                DashboardFragment dashboard = DashboardFragment.EMPTY_INSTANCE;
                ((ArrayList) DashboardFragment.pendingCallbacks).add(sheet);
                return;
            }

            boolean isClearEvent = effect instanceof UiEvent.Clear;
            if (isClearEvent) {
                // Clear opens ConfirmBankFragment under the tag ConfirmBankAccountSheet, with a
                // HomeRefreshHandler built on this fragment set as its onDismiss before it is
                // shown.
                ConfirmBankFragment confirmBankSheet = new ConfirmBankFragment();
                HomeRefreshHandler homeRefreshHandler = new HomeRefreshHandler(NewHomeFragment.this);
                Intrinsics.checkNotNullParameter(homeRefreshHandler, "dismissed");
                confirmBankSheet.onDismiss = homeRefreshHandler;

                FragmentManager childFragmentManager = NewHomeFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
                confirmBankSheet.show(childFragmentManager, "ConfirmBankAccountSheet");

                DashboardFragment dashboard = DashboardFragment.EMPTY_INSTANCE;
                ((ArrayList) DashboardFragment.pendingCallbacks).add(confirmBankSheet);
                return;
            }

            boolean isRetryEvent = effect instanceof UiEvent.Retry;
            if (isRetryEvent) {
                PrepareLoanFragment syviLioSheet = new PrepareLoanFragment();
                // The invoice is built from walletBalance as the last cash state left it (empty if
                // none has arrived), a fixed string constant and the label "Cash Withdrawal".
                InvoiceSummary invoice = new InvoiceSummary(NewHomeFragment.this.walletBalance,
                        "eyJpdiI6ImgwSS9Bc2pmMlZJYmxWNFpSaTM0N0E9PSIsInZhbHVlIjoicVpRV1JtSjNyRnpNcERHeEtmdHdYUT09IiwibWFjIjoiYzU1NTM5OWJiMzZkM2NjOGVhNGRlOGU4ZjRmODEwMjUzOWYxMzhiOGYxY2FjMzYxNDA3MDZkNjhlZTk3ZDRkNSIsInRhZyI6IiJ9",
                        "Cash Withdrawal");

                // RefreshLambda wraps this fragment and is set as doneCallback after the invoice
                // and before the sheet is shown under the tag SyviLioSheet.
                RefreshLambda refreshLambda = new RefreshLambda(NewHomeFragment.this);
                Intrinsics.checkNotNullParameter(invoice, "invoice");
                Intrinsics.checkNotNullParameter(refreshLambda, "done");
                syviLioSheet.invoice = invoice;
                Intrinsics.checkNotNullParameter(refreshLambda, "<set-?>");
                syviLioSheet.doneCallback = refreshLambda;

                FragmentManager childFragmentManager = NewHomeFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
                syviLioSheet.show(childFragmentManager, "SyviLioSheet");

                DashboardFragment dashboard = DashboardFragment.EMPTY_INSTANCE;
                ((ArrayList) DashboardFragment.pendingCallbacks).add(syviLioSheet);
            }
        }
    }

    /**
     * Builds a help dialog for one store and opens link only from its button. For example,
     * storeName "Acme" gives the title "How to shop on Acme" and the button text "Go-to Acme".
     */
    public final void openWebsite(String link, String storeName) {
        String title = "How to shop on " + storeName;
        // The three steps are joined with newline characters, so each one appears on its own line
        // in the content text.
        String message = "1. Visit " + storeName + "'s website" + "\n" +
                "2. Copy your desired product's url/link" + "\n" +
                "3. Come back to pull the product.";
        String positiveText = "Go-to " + storeName;
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        OkayDialogBinding bindingHelp = OkayDialogBinding.inflateDialog(LayoutInflater.from(requireContext()));
        ((MaterialTextView) bindingHelp.titleText).setText(title);
        bindingHelp.contentText.setText(message);
        TextDialogHelper.configureTextDialog((TextView) bindingHelp.okayButton, positiveText, alertDialog, true).setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.setView(bindingHelp.getCard());
        FragmentActivity activityRequired = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequired, "requireActivity()");
        UiExtensionsKt.attachUserInteractionCallback(alertDialog, activityRequired);
        ((TextView) bindingHelp.okayButton).setOnClickListener(new ShopGuideClickListener(alertDialog, NewHomeFragment.this, link));
        // Nothing opens the link until the button's ShopGuideClickListener runs, after the dialog
        // is shown.
        alertDialog.show();
    }
}
