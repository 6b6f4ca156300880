package app.shop.product

import com.miverix.dashboard.shop.pull_and_review.ProductViewModel
import models.Product
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun addProduct(
    store: SimpleSyntax<ProductState, UiState>,
    model: ProductViewModel,
    product: Product
) {
    // ClosedState is posted only after addProduct returns; an exception skips it.
    model.shopUseCase.shopRepo.insertProduct(product)
    store.postSideEffect(UiState.ClosedState.INSTANCE)

}
