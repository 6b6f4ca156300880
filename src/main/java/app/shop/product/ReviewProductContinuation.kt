package app.shop.product

import com.miverix.dashboard.shop.pull_and_review.ProductViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reviewProduct(
    store: SimpleSyntax<ProductState, UiState>,
    model: ProductViewModel,
    productId: String
) {
    // IdleState is posted before the fetch, so it is sent even if getProduct throws.
    store.postSideEffect(UiState.IdleState.INSTANCE)
    val product = model.shopUseCase.shopRepo.getProduct(productId)
    store.reduce { ProductState(product) }
}
