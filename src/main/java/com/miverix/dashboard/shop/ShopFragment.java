/*
 * Shopping-cart screen. It lists the products held in ShopViewModel's state with a total, lets the
 * user delete or open each item, and answers checkout events with dialogs, snackbars and sheets.
 * The constructor sets up a lazily created, fragment-scoped ShopViewModel and a ProductListAdapter
 * whose row actions go to ActionHandler. createBinding inflates the layout into a ShopBinding.
 * observeViewModel reads that binding to wire StateRenderer and EffectRenderer to the view model,
 * start the product fetch, and set up the instructions link, the list and the checkout button.
 * onResume posts a ClipboardLinkRunnable, and openStore asks whether a copied link should be added
 * to the cart.
 */
package com.miverix.dashboard.shop;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RegistrationViewModel;

import kotlin.collections.CollectionsKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import com.miverix.dashboard.DashboardFragment;

import kotlin.coroutines.Continuation;

import app.onboarding.OkayDialogBinding;
import databinding.ShopBinding;
import app.onboarding.YesNoDialogBinding;

import app.dialogs.CheckoutClickListener;
import app.dialogs.MaterialTextDialogHelper;
import app.dialogs.TextDialogHelper;
import app.dialogs.WindowColorHelper;

import kotlin.jvm.functions.Function0;
import sc.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;
import collections.Lambda;
import collections.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import app.sheet.LoadingSheet;

import models.Product;

import app.util.AmountsKt;

import app.checkout.sheets.ProductDetailsSheet;
import app.checkout.sheets.ShopSheet;

import app.util2.CopyProductDetails;
import app.util2.CancelOnClick;
import app.util2.DismissOnClick;
import app.util2.OpenLoansOnClick;
import app.util2.CloseOnClick;
import app.util2.NotNowOnClick;
import app.util2.DeleteProductOnClick;
import app.util2.SkipOnClick;
import app.util2.GetProductsCoroutine;
import app.util2.HiltBaseFragment;
import app.util2.LaterOnClick;
import shopui.OkayDialogInflater;
import app.util2.SheetStyler;
import app.util2.OpenSheetOnClick;
import app.util2.ProductListAdapter;
import app.util2.CheckoutState;
import shopui.ShopState;
import app.util2.NavigateHomeOnClick;

import observer.StateObserver;


import text.TextBuilder;

import app.ext.UiExtensionsKt;

import androidx.viewbinding.ViewBinding;

public final class ShopFragment extends HiltBaseFragment {
    /**
     * Set once to 0 in the static initializer below; the handlers and AddLinkConfirmListener copy
     * it into locals.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Created in the constructor but resolved only on the first getShopViewModel call. That call
     * must come after the fragment is attached, because the fragment's ViewModelStore is read at
     * that moment.
     */
    public final Lazy viewModelLazy;
    /**
     * One adapter per fragment instance. StateRenderer swaps its item list, and its row actions
     * arrive in ActionHandler.
     */
    public final ProductListAdapter adapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShopFragment() {
        super();
        Function0 ownerProducer = new OwnerProducer(this);
        // OwnerProducer returns this fragment and ViewModelStoreProducer reads that fragment's
        // ViewModelStore, so the ShopViewModel is scoped to this fragment. Passing null as the
        // factory producer leaves creation to the owner's default factory.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShopViewModel.class), 
            new ViewModelStoreProducer(ownerProducer), (Function0)null);
        // Receives each ProductAction that the adapter emits. DeleteProduct opens a confirmation
        // dialog, ViewProduct navigates with the product URL, and any other action does nothing;
        // it always returns Unit.
        final class ActionHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ProductListAdapter.ProductAction action = (ProductListAdapter.ProductAction)o;
                Intrinsics.checkNotNullParameter(action, "it");
                // Nothing is removed here. The product is only passed to DeleteProductOnClick, so
                // removal waits for the user to press Yes.
                if (action instanceof ProductListAdapter.ProductAction.DeleteProduct) {
                    ShopFragment fragInner = ShopFragment.this;
                    Product product = ((ProductListAdapter.ProductAction.DeleteProduct)action).product;
                    int CONST_0 = ShopFragment.DEFAULT_VALUE;
                    
                    // The dialog is created before its view so that the Yes and No listeners below
                    // can hold it.
                    AlertDialog dialogObj = new AlertDialog.Builder(fragInner.requireContext()).create();
                    YesNoDialogBinding yesNoBinding = YesNoDialogBinding.inflateDialog(
                        LayoutInflater.from(fragInner.requireContext())
                    );
                    yesNoBinding.titleText.setText((java.lang.CharSequence)"Confirm delete");
                    ((TextView)yesNoBinding.yesButton).setText((java.lang.CharSequence)"Yes");
                    ((TextView)yesNoBinding.noButton).setText((java.lang.CharSequence)"No");
                    // configureTextDialog puts the question text into the content view for this
                    // dialog, and its result is passed to setWindowBackgroundColor with 0.
                    WindowColorHelper.setWindowBackgroundColor(0, TextDialogHelper.configureTextDialog(yesNoBinding.contentText, 
                        "Are you sure you want to remove item from your cart?", dialogObj, true));
                    dialogObj.setView((MaterialCardView)yesNoBinding.root);
                    
                    FragmentActivity activity = fragInner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the action arrives.
                    UiExtensionsKt.attachUserInteractionCallback(dialogObj, activity);
                    
                    ((TextView)yesNoBinding.yesButton).setOnClickListener(new DeleteProductOnClick(dialogObj, fragInner, product));
                    ((TextView)yesNoBinding.noButton).setOnClickListener(new CloseOnClick(dialogObj));
                    
                    // Yes goes to DeleteProductOnClick with the dialog, this fragment and the
                    // chosen product; No goes to CloseOnClick with the dialog only.
                    dialogObj.show();
                } else if (action instanceof ProductListAdapter.ProductAction.ViewProduct) {
                    ShopFragment fragInner = ShopFragment.this;
                    int CONST_0 = ShopFragment.DEFAULT_VALUE;
                    
                    // The view model is used through its RegistrationViewModel supertype, whose
                    // navigateWithArgs takes a navigation action id and an argument bundle.
                    RegistrationViewModel nav = fragInner.getShopViewModel();
                    Product product = ((ProductListAdapter.ProductAction.ViewProduct)action).product;
                    Objects.requireNonNull(nav);
                    Intrinsics.checkNotNullParameter(product, "product");
                    
                    Bundle args = new Bundle();
                    // The destination receives the product only as its url under the key
                    // product_url; a null url is stored as null in the bundle.
                    args.putString("product_url", product.url);
                    
                    nav.navigateWithArgs(R.id.action_dashboard_shop_to_productPullAndReviewFragment, args);
                }
                return Unit.INSTANCE;
            }

            /**
             * Arity 1, matching the single ProductAction argument.
             */
            public ActionHandler() {
                super(1);
            }
        }

        ActionHandler handler = new ActionHandler();
        this.adapter = new ProductListAdapter(handler);
    }
    
    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing.
     * INT_1 is reused for every lookup, so once the nesting is left it holds the id of the missing
     * view. Example: if btn_checkout and btn_view_stores are found but et_total is not, INT_1
     * holds R.id.et_total and the exception names that resource.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        String resName;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        // attachToRoot is false, so the inflated view is returned without being added to
        // viewGroup.
        View rawView = inflater.inflate(R.layout.fragment_shop, viewGroup, false);
        int INT_1 = R.id.btn_checkout;
        MaterialTextView btn_checkout = ViewBindings.findChildViewById(rawView, INT_1);
        
        if (btn_checkout != null) {
            INT_1 = R.id.btn_view_stores;
            MaterialTextView btn_view_stores = ViewBindings.findChildViewById(rawView, INT_1);
            
            if (btn_view_stores != null) {
                INT_1 = R.id.et_total;
                MaterialTextView et_total = ViewBindings.findChildViewById(rawView, INT_1);
                
                if (et_total != null) {
                    INT_1 = R.id.loading;
                    ProgressBar progress = ViewBindings.findChildViewById(rawView, INT_1);
                    
                    if (progress != null) {
                        INT_1 = R.id.products_list;
                        RecyclerView products_list = ViewBindings.findChildViewById(rawView, INT_1);
                        
                        if (products_list != null) {
                            INT_1 = R.id.shop_instructions;
                            MaterialTextView shop_instructions = ViewBindings.findChildViewById(rawView, INT_1);
                            
                            if (shop_instructions != null) {
                                INT_1 = R.id.shop_tag;
                                MaterialTextView shop_tag = ViewBindings.findChildViewById(rawView, INT_1);
                                
                                if (shop_tag != null) {
                                    INT_1 = R.id.tx_no_product;
                                    TextView tx_no_product = ViewBindings.findChildViewById(rawView, INT_1);
                                    
                                    if (tx_no_product != null) {
                                        // The layout's root must be a NestedScrollView, or this
                                        // cast throws ClassCastException.
                                        NestedScrollView scrollView = (NestedScrollView)rawView;
                                        
                                        ShopBinding binding = new ShopBinding(
                                            scrollView, 
                                            btn_checkout, 
                                            btn_view_stores, 
                                            et_total, 
                                            progress, 
                                            products_list, 
                                            shop_instructions, 
                                            shop_tag, 
                                            tx_no_product
                                        );
                                        return (ViewBinding)binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable resource name for the message.
        resName = rawView.getResources().getResourceName(INT_1);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
    
    /**
     * Returns the same lazily created instance as getShopViewModel, so the base class and this
     * fragment share one view model.
     */
    @Override
    public ShopViewModel getViewModel() {
        return this.getShopViewModel();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ShopBinding binding = (ShopBinding)super.getBinding();
        
        // Posting to the root view runs the runnable later from the main thread's message queue
        // instead of inside onResume. A new runnable is posted on every resume.
        Runnable refreshTask = new ClipboardLinkRunnable(this);
        binding.root.post(refreshTask);
    }
    
    @Override
    public void observeViewModel() {
        // A new LoadingSheet is assigned to the inherited field on every call, replacing any
        // earlier one.
        this.loadingSheet = new LoadingSheet(null, 1);
        ShopViewModel viewModel = this.getShopViewModel();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

        // Renders a ShopState onto the binding. The loading bar follows isLoading. When products
        // is non-null, the empty text, the list, the checkout button and the total all switch
        // together on whether the list is empty. A null products value leaves everything except
        // the loading bar unchanged.
        final class StateRenderer extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                ShopState state = (ShopState) o;
                Continuation continuation = (Continuation) o1;
                ShopFragment fragment = (ShopFragment) receiver;
                int CONST_0 = ShopFragment.DEFAULT_VALUE;
                View loading = ((ShopBinding) fragment.getBinding()).loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                boolean isLoading = state.isLoading;
                int visible = 0;
                // 0 is View.VISIBLE and 8 is View.GONE here and in the calls below, so hidden
                // views take no layout space.
                loading.setVisibility(isLoading ? 0 : 8);
                List<Product> products = state.products;
                if (products != null) {
                    View noProduct = ((ShopBinding) fragment.getBinding()).txNoProduct;
                    Intrinsics.checkNotNullExpressionValue(noProduct, "binding.txNoProduct");
                    // For a non-null list exactly one of the empty-cart text and the product list
                    // is visible, and the checkout button follows the list.
                    noProduct.setVisibility(products.isEmpty() ? 0 : 8);
                    View productsList = ((ShopBinding) fragment.getBinding()).productsList;
                    Intrinsics.checkNotNullExpressionValue(productsList, "binding.productsList");
                    productsList.setVisibility(!products.isEmpty() ? 0 : 8);
                    View checkout = ((ShopBinding) fragment.getBinding()).btnCheckout;
                    Intrinsics.checkNotNullExpressionValue(checkout, "binding.btnCheckout");
                    checkout.setVisibility(!products.isEmpty() ? 0 : 8);
                    ProductListAdapter listAdapter = fragment.adapter;
                    Objects.requireNonNull(listAdapter);
                    Intrinsics.checkNotNullParameter(products, "list");
                    // The adapter's list is replaced by reference and every row is redrawn through
                    // notifyDataSetChanged, with no per-item diffing.
                    listAdapter.products = products;
                    listAdapter.notifyDataSetChanged();
                    View total = ((ShopBinding) fragment.getBinding()).etTotal;
                    Intrinsics.checkNotNullExpressionValue(total, "binding.etTotal");
                    // The total is hidden for an empty cart, and its text is then set to the empty
                    // string.
                    total.setVisibility(products.isEmpty() ? 8 : visible);
                    TextView totalText = ((ShopBinding) fragment.getBinding()).etTotal;
                    String text;
                    if (!products.isEmpty()) {
                        // Sum of price times quantity over every product in the cart
                        ArrayList lineTotals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                        for (Product product : products) {
                            // The price goes through cleanNumber before Integer.parseInt, while
                            // the quantity is parsed as it is. Either parse throws
                            // NumberFormatException on non-numeric text, and that exception leaves
                            // this renderer. Example: a price cleaned to 1500 with quantity "2"
                            // gives a line total of 3000.
                            int price = Integer.parseInt(AmountsKt.cleanNumber(product.price));
                            lineTotals.add(Integer.valueOf(Integer.parseInt(product.quantity) * price));
                        }
                        Iterator iterator = lineTotals.iterator();
                        // The list was checked non-empty above, so at least one line total exists
                        // and the reduction starts from the first one.
                        if (!iterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object sum = iterator.next();
                        while (iterator.hasNext()) {
                            int intValue = ((Number) iterator.next()).intValue();
                            // This is int addition, so a sum past Integer.MAX_VALUE wraps to a
                            // negative value. Example: line totals 3000 and 300 give 3300.
                            sum = ((Number) sum).intValue() + intValue;
                        }
                        // The formatted sum is prefixed with "Total: N". For 3300 the text is
                        // "Total: N" followed by formatAmount(3300).
                        text = Intrinsics.stringPlus("Total: N", AmountsKt.formatAmount(((Number) sum).intValue()));
                    } else {
                        text = "";
                    }
                    totalText.setText(text);
                }
                return Unit.INSTANCE;
            }

            public StateRenderer(ShopFragment fragment) {
                // Registered as an adapted reference of arity 2 whose receiver is the fragment
                // passed in. invoke casts that receiver back to ShopFragment rather than using an
                // enclosing instance.
                super(2, fragment, ShopFragment.class, "useState", "useState(Lcom/miverix/dashboard/shop/ShopState;)V", 4);
            }
        }

        // Turns each CheckoutState event into one response. ShowToast and ShowError show their
        // message in a snackbar, ProductAvailable opens a details sheet, and each other handled
        // type builds and shows a dialog. A type not matched by any branch does nothing.
        final class EffectRenderer extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                CheckoutState effect = (CheckoutState) o;
                Continuation continuation = (Continuation) o1;
                ShopFragment fragment = (ShopFragment) receiver;
                int CONST_0 = ShopFragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment);
                if (effect instanceof CheckoutState.ShowToast) {
                    fragment.showSnackbar(((CheckoutState.ShowToast) effect).message);
                } else if (effect instanceof CheckoutState.ShowAlert) {
                    String message = ((CheckoutState.ShowAlert) effect).message;
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                    ((MaterialTextView) okayBinding.titleText).setText("Alert");
                    okayBinding.contentText.setText(message);
                    // applyWindowStyle receives the configured Okay button, the binding, the
                    // dialog and the fragment, and returns the activity used for the interaction
                    // callback. The boolean passed to configureTextDialog is false for the Idle,
                    // Done and Closed dialogs and true for the others.
                    FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", dialog, true), okayBinding, dialog, fragment);
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) okayBinding.okayButton).setOnClickListener(new CancelOnClick(dialog));
                    dialog.show();
                } else if (effect instanceof CheckoutState.Idle) {
                    // First-time prompt. Proceed goes to OpenSheetOnClick with the dialog and the
                    // fragment; Later goes to LaterOnClick with the dialog only.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    YesNoDialogBinding yesNoBinding = YesNoDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
                    yesNoBinding.titleText.setText("Welcome");
                    ((TextView) yesNoBinding.yesButton).setText("Proceed");
                    ((TextView) yesNoBinding.noButton).setText("Later");
                    WindowColorHelper.setWindowBackgroundColor(0,
                            TextDialogHelper.configureTextDialog(yesNoBinding.contentText,
                            "First time here? You need to know how much you can spend before you can shop as you like. Don't worry its quick!",
                            dialog, false));
                    dialog.setView((MaterialCardView) yesNoBinding.root);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) yesNoBinding.yesButton).setOnClickListener(new OpenSheetOnClick(dialog, fragment));
                    ((TextView) yesNoBinding.noButton).setOnClickListener(new LaterOnClick(dialog));
                    dialog.show();
                } else if (effect instanceof CheckoutState.Done) {
                    // Success dialog whose Okay button goes to OpenLoansOnClick, which is also
                    // given the fragment.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                    ((MaterialTextView) okayBinding.titleText).setText("Checkout Successful");
                    okayBinding.contentText.setText("You have successfully checked out your shopping cart. Lendora will now process your order, we'll be reaching out to you soon.");
                    FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", dialog, false), okayBinding, dialog, fragment);
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) okayBinding.okayButton).setOnClickListener(new OpenLoansOnClick(dialog, fragment));
                    dialog.show();
                } else if (effect instanceof CheckoutState.ShowError) {
                    fragment.showSnackbar(((CheckoutState.ShowError) effect).message);
                } else if (effect instanceof CheckoutState.CantCheckout) {
                    CheckoutState.CantCheckout failure = (CheckoutState.CantCheckout) effect;
                    // Both branches show failure.why under the title "Ops!" with an Okay button.
                    // They differ only in the listener: NotNowOnClick when spending is non-null,
                    // SkipOnClick when it is null.
                    if (failure.spending != null) {
                        String message = failure.why;
                        AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireContext()).create();
                        OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                        ((MaterialTextView) okayBinding.titleText).setText("Ops!");
                        okayBinding.contentText.setText(message);
                        FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", errorDialog, true), okayBinding,
                                errorDialog, fragment);
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        UiExtensionsKt.attachUserInteractionCallback(errorDialog, activity);
                        ((TextView) okayBinding.okayButton).setOnClickListener(new NotNowOnClick(errorDialog));
                        errorDialog.show();
                    } else {
                        String message = failure.why;
                        AlertDialog errorDialog = new AlertDialog.Builder(fragment.requireContext()).create();
                        OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                        ((MaterialTextView) okayBinding.titleText).setText("Ops!");
                        okayBinding.contentText.setText(message);
                        FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", errorDialog, true), okayBinding,
                                errorDialog, fragment);
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        UiExtensionsKt.attachUserInteractionCallback(errorDialog, activity);
                        ((TextView) okayBinding.okayButton).setOnClickListener(new SkipOnClick(errorDialog));
                        errorDialog.show();
                    }
                } else if (effect instanceof CheckoutState.Cancelled) {
                    // Fixed-text dialog whose Okay button goes to DismissOnClick with the dialog
                    // only.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                    ((MaterialTextView) okayBinding.titleText).setText("Ops!");
                    okayBinding.contentText.setText("You have an outstanding balance. Please clear your current loan to continue to shop with Lendora.");
                    FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", dialog, true), okayBinding, dialog, fragment);
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) okayBinding.okayButton).setOnClickListener(new DismissOnClick(dialog));
                    dialog.show();
                } else if (effect instanceof CheckoutState.Closed) {
                    // Fixed-text dialog whose Okay button goes to NavigateHomeOnClick, which is
                    // given the fragment as well as the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                    OkayDialogBinding okayBinding = OkayDialogInflater.inflate(fragment);
                    ((MaterialTextView) okayBinding.titleText).setText("Alert");
                    okayBinding.contentText.setText("You're almost there! Complete your verification to get access to financing straight-away.");
                    FragmentActivity activity = SheetStyler.applyWindowStyle(0, TextDialogHelper.configureTextDialog((TextView) okayBinding.okayButton, "Okay", dialog, false), okayBinding, dialog, fragment);
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    UiExtensionsKt.attachUserInteractionCallback(dialog, activity);
                    ((TextView) okayBinding.okayButton).setOnClickListener(new NavigateHomeOnClick(dialog, fragment));
                    dialog.show();
                } else if (effect instanceof CheckoutState.ProductAvailable) {
                    // The sheet's submit callback is set to a CopyProductDetails built from the
                    // event's product and this fragment, before the sheet is shown.
                    Product product = ((CheckoutState.ProductAvailable) effect).product;
                    ProductDetailsSheet sheet = new ProductDetailsSheet();
                    CopyProductDetails callback = new CopyProductDetails(product, fragment);
                    Intrinsics.checkNotNullParameter(callback, "updatedAddress");
                    sheet.submitCallback = callback;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
                    // Showing the sheet on the child FragmentManager makes it a child of this
                    // fragment. It is also added to DashboardFragment.pendingCallbacks, the same
                    // list that the instructions link adds to.
                    sheet.show(childFragmentManager, "AddMoreDetailsSheet");
                    DashboardFragment dashboard = DashboardFragment.EMPTY_INSTANCE;
                    ((ArrayList) DashboardFragment.pendingCallbacks).add(sheet);
                }
                return Unit.INSTANCE;
            }

            public EffectRenderer(ShopFragment fragment) {
                super(2, fragment, ShopFragment.class, "useEffect", "useEffect(Lcom/miverix/dashboard/shop/ShopEffect;)V",
                        4);
            }
        }

        // StateRenderer receives ShopState values and EffectRenderer receives CheckoutState
        // events. Both are bound to the view's lifecycle owner rather than to the fragment itself.
        StateObserver.observe(viewModel, lifecycleOwner, new StateRenderer(this), new EffectRenderer(this));
        
        ShopViewModel vm = this.getShopViewModel();
        Objects.requireNonNull(vm);
        // Starts the product fetch: a GetProductsCoroutine built with the view model is handed to
        // ge.d_2.a, the same call AddLinkConfirmListener uses for a link pull.
        ge.d_2.a(vm, false, new GetProductsCoroutine(vm, null), 1);
        
        ShopBinding binding = (ShopBinding)super.getBinding();
        // The clickable span below is placed by fixed character offsets into this text, so any
        // change to the wording needs new offsets.
        String instructionText = "To shop, go to one of our Merchant Stores, find the product you want, copy the product URL, and come back here. Click here to view merchants ";
        SpannableString styledText = new SpannableString((CharSequence)instructionText);
        
        // A tap on the span opens a ShopSheet on the child FragmentManager under the tag
        // SheetTempStoresBinding and adds it to DashboardFragment.pendingCallbacks.
        final class ClickHandler extends ClickableSpan {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                
                DialogFragment dialog = new ShopSheet();
                FragmentManager fm = ShopFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
                
                Intrinsics.checkNotNullParameter(fm, "fragmentManager");
                String TAG = "SheetTempStoresBinding";
                dialog.show(fm, TAG);
                
                DashboardFragment dashboard = DashboardFragment.EMPTY_INSTANCE;
                ((ArrayList)DashboardFragment.pendingCallbacks).add(dialog);
            }
        }
        
        ClickHandler clickListener = new ClickHandler();
        // Characters 112..140 are "Click here to view merchants"
        styledText.setSpan((Object)clickListener, 112, 140, 33);
        // BufferType.SPANNABLE keeps the span in the text that the view holds.
        binding.shopInstructions.setText((CharSequence)styledText, TextView.BufferType.SPANNABLE);
        
        MaterialTextView instructions = binding.shopInstructions;
        // Without a LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // merchants link would not react.
        LinkMovementMethod motionMethod = (LinkMovementMethod) LinkMovementMethod.getInstance();
        instructions.setMovementMethod(motionMethod);
        
        RecyclerView productsList = binding.productsList;
        // This is the adapter created in the constructor, so the list swaps that StateRenderer
        // makes show up in this RecyclerView.
        productsList.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)this.adapter);
        
        MaterialTextView checkoutBtn = binding.btnCheckout;
        // The checkout button is visible only for a non-empty cart, and its clicks go to
        // CheckoutClickListener with this fragment.
        CheckoutClickListener clickListener2 = new CheckoutClickListener(this);
        checkoutBtn.setOnClickListener((View.OnClickListener)clickListener2);
    }
    
    /**
     * Reading the Lazy creates the ShopViewModel on first use and returns the same instance
     * afterwards. The first read needs the fragment to be attached.
     */
    public final ShopViewModel getShopViewModel() {
        Lazy lazy = this.viewModelLazy;
        return (ShopViewModel)lazy.getValue();
    }
    
    /**
     * Builds a yes/no dialog whose question names source. Yes goes to AddLinkConfirmListener,
     * which pulls link and dismisses the dialog; No goes to DismissOnClickListener. requireContext
     * and requireActivity throw if the fragment is not attached.
     */
    public final void openStore(String source, String link) {
        String msg = TextBuilder.build("We detected that you copied a link from ", source, ". Do you want to add it to cart?");
        
        AlertDialog dialogBtn = new AlertDialog.Builder(this.requireContext()).create();
        
        Context context = this.requireContext();
        LayoutInflater infl = LayoutInflater.from(context);
        YesNoDialogBinding yesNoBinding = YesNoDialogBinding.inflateDialog(infl);
        
        TextView titleView = yesNoBinding.titleText;
        String titleTxt = "Product link detected";
        titleView.setText((java.lang.CharSequence)titleTxt);
        
        TextView yesBtn = (TextView)yesNoBinding.yesButton;
        String yesTxt = "Yes";
        yesBtn.setText((java.lang.CharSequence)yesTxt);
        
        TextView noBtn = (TextView)yesNoBinding.noButton;
        String noTxt = "No";
        noBtn.setText((java.lang.CharSequence)noTxt);
        
        TextView contentTextView = yesNoBinding.contentText;
        // configureTextDialog places msg in the content view before the card is set as the
        // dialog's view.
        WindowColorHelper.setWindowBackgroundColor(0, TextDialogHelper.configureTextDialog(contentTextView, msg, dialogBtn, true));
        dialogBtn.setView((MaterialCardView)yesNoBinding.root);
        
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        UiExtensionsKt.attachUserInteractionCallback(dialogBtn, activity);
        
        TextView yesClick = (TextView)yesNoBinding.yesButton;
        // The listener keeps the raw link, not the message, and uses it as the url of the pull.
        yesClick.setOnClickListener((View.OnClickListener)(new AddLinkConfirmListener(dialogBtn, this, link)));
        
        TextView noClick = (TextView)yesNoBinding.noButton;
        noClick.setOnClickListener((View.OnClickListener)(new DismissOnClickListener(dialogBtn)));
        dialogBtn.show();
    }
}
