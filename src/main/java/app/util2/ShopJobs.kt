/*
 * Wraps three cart operations of the shop view model as functions an Orbit intent can run. Each
 * keeps its view model and argument from construction. Invoking one builds the matching coroutine
 * object and runs it at once. Of the three, only the checkout job passes the intent's store on.
 */
package app.util2

import com.miverix.dashboard.shop.ShopViewModel
import models.Product
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import shopui.ShopState
import kotlin.coroutines.Continuation

/** The shop's cart jobs as its dialogs and sheets start them (the trailing continuation is unused). */

/** Takes the product out of the cart. */
class DeleteProductJob(
    private val viewModel: ShopViewModel,
    private val product: Product,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<ShopState, CheckoutState>) -> Unit {
    /**
     * Ends in the coroutine object's run method rather than an invoke, and no store is passed to
     * it.
     */
    override suspend fun invoke(store: SimpleSyntax<ShopState, CheckoutState>) =
        DeleteProductCoroutine(viewModel, product).run()
}

/** Puts the product, with the buyer's details and quantity, in the cart. */
class SaveProductJob(
    private val viewModel: ShopViewModel,
    private val product: Product,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<ShopState, CheckoutState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<ShopState, CheckoutState>) =
        AddProductCoroutine(viewModel, product)()
}

/** Checks the cart out to the delivery address the buyer confirmed. */
class UpdateAddressJob(
    private val viewModel: ShopViewModel,
    private val address: String,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<ShopState, CheckoutState>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<ShopState, CheckoutState>) =
        CheckoutCartCoroutine(viewModel, address)(store)
}
