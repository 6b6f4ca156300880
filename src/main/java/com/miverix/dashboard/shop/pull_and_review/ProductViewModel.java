/*
 * Hilt view model that owns the product screen's state store and the shop use case injected into
 * it. The fragment reads state and effects through getState, which returns the single store built
 * in the constructor.
 */
package com.miverix.dashboard.shop.pull_and_review;

import store.StateOwner;
import store.StateStore;

import collections.RecognitionState;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.ui.RegistrationViewModel;

import domain.shop.ShopUseCase;

import app.shop.product.ProductState;
import app.shop.product.UiState;

@HiltViewModel
public final class ProductViewModel extends RegistrationViewModel implements StateOwner<ProductState, UiState> {
    public final ShopUseCase shopUseCase;
    public final StateStore<ProductState, UiState> store;

    @Override
    public StateStore<ProductState, UiState> getState() {
        return this.store;
    }

    @Inject
    public ProductViewModel(ShopUseCase shopUseCase) {
        super();
        this.shopUseCase = shopUseCase;
        // The store is created once per view model instance, starting from a ProductState made
        // with its default argument, so it is kept across configuration changes along with the
        // model.
        this.store = RecognitionState.createStore(this, new ProductState(null, 1), null, null, 6);

    }
}
