/*
 * Deletes the given product through the view model's shop repository when run is called from a
 * coroutine.
 */
package app.util2

import com.miverix.dashboard.shop.ShopViewModel
import models.Product

class DeleteProductCoroutine(private val viewModel: ShopViewModel, private val product: Product) {

    suspend fun run() {

       viewModel.shopUseCase.shopRepo.deleteProduct(product)

    }
}
