/*
 * Shows one shop product for review and lets the user confirm it, driven by a view model scoped to
 * this fragment. observeViewModel wires two callbacks to that model's state store. useState copies
 * each non-null product into the bound views. useEffect reacts to one-off UI states by showing a
 * loading sheet or snackbar, swapping the confirm button's behaviour, or leaving the screen. After
 * wiring both callbacks to the view lifecycle owner, it launches a coroutine that hands the
 * fragment's arguments to the view model.
 */
package com.miverix.dashboard.shop.pull_and_review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import models.Product;

import app.ui.RegistrationViewModel;

import kotlin.coroutines.Continuation;

import app.onboarding.ProductPullAndReviewBinding;

import collections.Reflection;

import app.shop.product.BindingHiltFragment;

import app.sheet.LoadingSheet;

import app.ext.UiExtensionsKt;

import app.changepassword.sheet.MiscUtilsKt;

import observer.StateObserver;

import launcher.ViewModelLauncher;

import app.shop.product.ProductState;

import app.shop.product.UiState;

import app.shop.product.ConfirmDialogClickListener;

import app.shop.product.ReceiveArgsSuspendLambda;

@AndroidEntryPoint
public class ProductPullAndReviewFragment extends BindingHiltFragment<ProductPullAndReviewBinding> {


    /**
     * Resolved on the first getDataViewModel call. The store producer chain returns this
     * fragment's own ViewModelStore, so the model lives as long as this fragment rather than its
     * activity. The null factory producer leaves creation to the fragment's default factory.
     */
    public final Lazy viewModelLazy;
    /**
     * Last non-null product received by useState. It stays null until the first product arrives
     * and is not cleared when a later state has no product.
     */
    public Product productState;

    public ProductPullAndReviewFragment() {
        super();
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ProductViewModel.class),
                new ViewModelStoreProducer(new FragmentOwnerProducer(this)),
                null);
    }

    public final ProductViewModel getDataViewModel() {
        return (ProductViewModel) viewModelLazy.getValue();
    }

    @Override
    public ProductViewModel getViewModel() {
        return getDataViewModel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void observeViewModel() {

        // (null, 1): constructor called with its default argument
        loadingSheet = new LoadingSheet(null, 1);

        // State and effect callbacks are registered before the argument coroutine below is
        // launched.
        StateObserver.observe(
                getDataViewModel(),
                getViewLifecycleOwner(),
                this::useState,
                this::useEffect
        );

        ProductViewModel dataViewModel = getDataViewModel();
        // May be null when the fragment was created without arguments; it is passed to the lambda
        // as is.
        Bundle bundle = this.getArguments();

        // trailing 1 is the default-argument mask
        ViewModelLauncher.launch(dataViewModel, false, new ReceiveArgsSuspendLambda(bundle, dataViewModel, null), 1);
    }

    /**
     * Returns Unit because the callback follows a suspend-function shape with a continuation. A
     * state whose product is null leaves the views and productState unchanged. The result layout
     * is made visible here, once a product has been written into the views.
     */
    private Object useState(ProductState state, Continuation<? super Unit> continuation) {
        Product product = state.product;
        if (product != null) {
            productState = product;
            getBinding().productName.setText(product.name);
            getBinding().productDesc.setText(product.desc);
            MiscUtilsKt.loadImage(getBinding().productImage, product.image);
            getBinding().productPrice.setText(product.price);
            getBinding().etQuantity.setText(product.quantity);
            getBinding().etInfo.setText(product.info);

            getBinding().layResult.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Loading and Toast are matched by type, so any instance of them counts, while the other three
     * are singleton states compared by equality. A state matching none of the branches is ignored.
     * Ready and Idle both replace the confirm button's listener, differing only in the mode passed
     * to ConfirmDialogClickListener.
     */
    private Object useEffect(UiState uiState, Continuation<? super Unit> continuation) {
        if (uiState instanceof UiState.Loading) {
            showLoadingSheet(false);
        } else if (uiState instanceof UiState.Toast) {
            showSnackbar(null);

            // Leaves this screen right after the snackbar call, as the closed state below does.
            NavHostFragment.findNavController(this).navigateUp();
        } else if (Intrinsics.areEqual(uiState, UiState.ReadyState.INSTANCE)) {
            getBinding().shopTag.setText("View Item");
            getBinding().btnConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        } else if (Intrinsics.areEqual(uiState, UiState.IdleState.INSTANCE)) {
            UiExtensionsKt.hideView(getBinding().etSearch);
            getBinding().btnConfirm.setText("Okay");
            getBinding().btnConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        } else if (Intrinsics.areEqual(uiState, UiState.ClosedState.INSTANCE)) {
            showSnackbar("Product added to cart successfully");
            NavHostFragment.findNavController(this).navigateUp();
        }
        return Unit.INSTANCE;
    }


    /** The binding of the given screen, for its dialogs' listeners. */
    public static ProductPullAndReviewBinding bindingOf(ProductPullAndReviewFragment fragment) {
        return fragment.getBinding();
    }

    @Override
    public ProductPullAndReviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return ProductPullAndReviewBinding.inflate(inflater, container, false);
    }
}
