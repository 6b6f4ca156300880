/*
 * Checks a pasted link, then asks the shop use case to pull a product from it, reporting progress
 * as side effects: a toast for a malformed link or a failed pull, a loading flag around the
 * request, and the product once the pull succeeds.
 */
package app.util2

import android.util.Patterns
import com.miverix.dashboard.shop.ShopViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.util2.CheckoutState
import shopui.ShopState

class PullProductCoroutine(private val link: String,private val viewModel: ShopViewModel) : suspend (SimpleSyntax<ShopState, CheckoutState>) -> Unit {
    /** The form the add-link dialog starts: the trailing continuation is unused. */
    constructor(link: String, viewModel: ShopViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(link, viewModel)


    override suspend fun invoke(store: SimpleSyntax<ShopState, CheckoutState>) {
        if (!Patterns.WEB_URL.matcher(link).matches()) {
            store.postSideEffect(CheckoutState.ShowToast("You didn't copy a valid product link"))
            return
        }

        store.postSideEffect(CheckoutState.Loading(true))
        val result = viewModel.shopUseCase.pullProduct(link)
        // Loading is switched off before either outcome is posted, so it clears on success and
        // failure alike.
        store.postSideEffect(CheckoutState.Loading(false))
        if (result.isSuccessful) {
            val product = result.data!!
            store.postSideEffect(CheckoutState.ProductAvailable(product))
        } else {
            val productError = result.error!!
            store.postSideEffect(CheckoutState.ShowToast(productError))
        }
    }
}
