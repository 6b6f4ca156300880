package app.shop.product

import com.miverix.dashboard.shop.pull_and_review.ProductViewModel
import models.Product
import kotlin.coroutines.Continuation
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

/** The save as the review dialogs start it: the job that puts this product in the cart. */
class AddProductContinuation(
    private val model: ProductViewModel,
    private val product: Product,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<ProductState, UiState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<ProductState, UiState>) = addProduct(store, model, product)
}
