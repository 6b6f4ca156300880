/*
 * Calling an instance suspends while the shop repository inserts its one product.
 */
package app.util2

import com.miverix.dashboard.shop.ShopViewModel
import models.Product

class AddProductCoroutine(private val viewModel: ShopViewModel, private val product: Product) {

    suspend operator fun invoke() {
        viewModel.shopUseCase.shopRepo.insertProduct(product)
    }

}
