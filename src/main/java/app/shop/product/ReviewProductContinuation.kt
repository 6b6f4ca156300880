/*
 * Loads one product by id for review. It posts an idle effect, fetches the product from the shop
 * repository, and replaces the whole screen state with it. ReviewProductContinuation wraps this as
 * a suspend lambda that Orbit can run.
 */
package app.shop.product

import com.miverix.dashboard.shop.pull_and_review.ProductViewModel
import kotlin.coroutines.Continuation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reviewProduct(
    store: SimpleSyntax<ProductState, UiState>,
    model: ProductViewModel,
    productId: String
) {
    // The idle effect goes out before the repository lookup suspends. So the UI gets it before the
    // product arrives.
    store.postSideEffect(UiState.IdleState.INSTANCE)
    val product = model.shopUseCase.shopRepo.getProduct(productId)
    store.reduce { ProductState(product) }
}

/** The review as the screen starts it: the job that loads the product with this id. */
class ReviewProductContinuation(
    private val model: ProductViewModel,
    private val productId: String,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<ProductState, UiState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<ProductState, UiState>) = reviewProduct(store, model, productId)
}
