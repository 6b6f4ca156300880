package app.util2

import androidx.lifecycle.viewModelScope
import com.miverix.dashboard.shop.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.util2.CheckoutState
import app.util2.ProductComparator
import models.Product
import shopui.ShopState

/**
 * Loads the shop's products once the current user passes [ShopViewModel.isFullyOnboarded];
 * otherwise only [CheckoutState.Idle] is posted. Every product list the repository emits
 * is sorted with [ProductComparator] before it is put into [ShopState.products].
 */
class GetProductsCoroutine(private val viewModel: ShopViewModel) : suspend (SimpleSyntax<ShopState, CheckoutState>) -> Unit {
    /** The form the shop screen starts: the trailing continuation is unused. */
    constructor(viewModel: ShopViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    override suspend fun invoke(store: SimpleSyntax<ShopState, CheckoutState>) {
        val user = viewModel.getSynchro(viewModel.getTokenAndUserIdUseCase())
        if (!viewModel.isFullyOnboarded(user)) {
            store.postSideEffect(CheckoutState.Idle.INSTANCE)
            return
        }

        // Only onboarded users get this far, so skipping the load never leaves isLoading stuck at
        // true.
        store.reduce { state.copy(isLoading = true) }
        // collectLatest cancels handling of an older list when a newer one arrives, and this call
        // suspends for as long as the flow keeps emitting.
        viewModel.shopUseCase.shopRepo.getProducts().collectLatest { products ->
            // Loading ends before the sorted list is put into the state.
            store.postSideEffect(CheckoutState.Loading(false))
            store.reduce {
                state.copy(products = products.sortedWith(ProductComparator<Product>()), isLoading = false)
            }
        }

    }
}
