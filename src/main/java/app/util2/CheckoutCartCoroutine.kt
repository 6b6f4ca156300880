/*
 * Runs one cart checkout as a sequence of gates, each of which posts a single outcome side effect
 * and returns when it fails. invoke first reads the user and the stored cart through getSynchro
 * and totals the cart, then checks onboarding, loan status, minimum value and spending limit in
 * that order. A loading flag is switched on before the max-loan request, and every later exit
 * switches it off before posting its outcome. On a successful checkout request, each cart item is
 * deleted before Done is posted.
 */
package app.util2

import androidx.lifecycle.viewModelScope
import app.util.cleanNumber
import app.util.formatAmount
import checkout.request.RequestCheckout
import com.miverix.dashboard.shop.ShopViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import kotlin.coroutines.resume

/**
 * The cart checkout run by [ShopViewModel]'s checkoutCart intent: checkout and loan gates,
 * minimum cart value, spending-limit validation, checkout submit and cart clearing.
 *
 * Every outcome is posted as a [CheckoutState] side effect.
 */
class CheckoutCartCoroutine(
    private val viewModel: ShopViewModel,
    private val tag: String,
) {

    /**
     * Gates run cheapest first: the onboarding, loan and minimum checks need no network, so they
     * return before the loading flag is ever shown.
     */
    suspend operator fun invoke(stateStore: SimpleSyntax<*, CheckoutState>) {
        val user = getSynchro(viewModel.getTokenAndUserIdUseCase())
        val cartItems = getSynchro(viewModel.shopUseCase.shopRepo.getProducts())

        // An empty cart totals 0 and is stopped by the minimum cart value gate.
        val total = cartItems.map {
            // Each line adds price times quantity, so a price of 2500 with quantity 3 adds 7500 to
            // the total.
            it.price.cleanNumber().toInt() * it.quantity.toInt()
        }.fold(0) { acc, value -> acc + value }
        val canCheckout = viewModel.isFullyOnboarded(user)
        if (canCheckout.not()) {
            stateStore.postSideEffect(CheckoutState.Closed.INSTANCE)
            return
        }

        // Any loan status other than exactly "none" cancels the checkout.
        if (user.userDetails.loanStatus != "none") {
            stateStore.postSideEffect(CheckoutState.Cancelled.INSTANCE)
            return
        }

        // The bound is strict: a total of exactly 10000 passes.
        if (total < 10000) {
            stateStore.postSideEffect(
                CheckoutState.CantCheckout("You can't checkout a cart with less than N10,000 worth of items", null)
            )
            return
        }

        // From here on, every return posts CheckoutLoading(false) before its outcome so the
        // loading flag is cleared.
        stateStore.postSideEffect(CheckoutState.CheckoutLoading(true))

        val maxLoanRes = getSynchro(viewModel.getMaxLoanUseCase.requestMaxLoan(user.token))

        if (maxLoanRes.isSuccessful.not()) {
            stateStore.postSideEffect(CheckoutState.CheckoutLoading(false))
            stateStore.postSideEffect(CheckoutState.ShowToast(maxLoanRes.error!!))

            return
        }

        // creditLimit is the spending limit the cart total plus shipping must fit within.
        val spendingLimit = maxLoanRes.data!!.creditLimit.toInt()

        /**
         * check the cart total, plus 10% shipping, against the spending limit
         */
        val isSpendingLimitValid = if (spendingLimit > total) {
            // Integer division truncates shipping, so a total of 10005 gives 1000. With total
            // 20000 and limit 25000, 22000 fits and spending is 23000. With limit 21000, 22000
            // does not fit and the message offers 19000. A limit equal to the total takes the else
            // branch.
            val shipping = (total * 10) / 100
            val valid = total + shipping <= spendingLimit
            val spending = spendingLimit - shipping
            val message = if (valid) "" else
                "You need to adjust your shopping cart to accommodate 10% extra for shipping. You can only shop up to N" +
                    spending.formatAmount()
            ShopViewModel.Shipping(valid, message, spending)
        } else ShopViewModel.Shipping(false, "The total amount on your cart is more than your spending limit", null)

        if (isSpendingLimitValid.isBuyAble.not()) {
            stateStore.postSideEffect(CheckoutState.CheckoutLoading(false))
            stateStore.postSideEffect(
                CheckoutState.CantCheckout(isSpendingLimitValid.message, isSpendingLimitValid.tenPercent)
            )

            return
        }

        // The lists are built from the same cartItems in the same order, so index i in each list
        // describes the same item.
        val request = RequestCheckout(
            user.userDetails.id,
            cartItems.map { it.url },
            cartItems.map { it.quantity },
            cartItems.map { it.info },
            tag,
            cartItems.map { it.price.cleanNumber().toInt() }
        )

        // checkout returns its result directly rather than through a Flow, so getSynchro is not
        // needed here.
        val res = viewModel.shopUseCase.shopRepo.checkout(user.token, request)

        stateStore.postSideEffect(CheckoutState.CheckoutLoading(false))

        if (res.isSuccessful.not()) {
            stateStore.postSideEffect(CheckoutState.ShowToast(res.error!!))

            return
        }

        //remove all products
        cartItems.forEach { viewModel.shopUseCase.shopRepo.deleteProduct(it) }

        // Done is posted only after every cart item has been passed to deleteProduct.
        stateStore.postSideEffect(CheckoutState.Done.INSTANCE)
    }

    /**
     * Suspends until [flow] emits, collecting it in the view model's scope and
     * resuming with the first value received while still waiting.
     */
    private suspend fun <T> getSynchro(flow: Flow<T>): T = suspendCancellableCoroutine { continuation ->
        viewModel.viewModelScope.launch {
            // collectLatest keeps collecting after the first resume, so the isActive check stops a
            // second emission from resuming the continuation again.
            flow.collectLatest {
                if (continuation.isActive) {
                    continuation.resume(it)
                }
            }
            flow.flowOn(Dispatchers.IO)
        }
    }
}
