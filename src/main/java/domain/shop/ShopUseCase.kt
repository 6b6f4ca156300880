package domain.shop

import checkout.request.RequestPullProduct
import com.miverix.domain.utils.Result
import models.Product

class ShopUseCase(val shopRepo: ShopRepo) {
    suspend fun pullProduct(productId: String): Result<Product> {
        val resp = shopRepo.pullProduct(RequestPullProduct(productId))

        return if (resp.isSuccessful) {
            // On success, data, productName, productPrice and productImage must be non-null, or !!
            // throws.
            val newProduct = resp.getData()!!.run {
                // Features joined by newlines, e.g. ["a","b"] gives "a\nb"; reduce throws on an
                // empty list.
                Product(
                    description = features.reduce { acc, s -> acc + "\n" + s },
                    productName = productName!!,
                    productPrice = productPrice!!,
                    productImage = productImage!!,
                    productLink = productId
                )
            }

            Result.Success(newProduct)
        } else Result.Failed(resp.getError()!!)
    }

}
