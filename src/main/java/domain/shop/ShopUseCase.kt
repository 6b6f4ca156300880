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
            val newProduct = resp.data!!.run {
                // Features joined by newlines, e.g. ["a","b"] gives "a\nb"; an empty list gives
                // an empty string.
                // No details yet and one of it: the review screen fills both in.
                Product(
                    "",
                    features.joinToString("\n"),
                    "1",
                    productName!!,
                    productPrice!!,
                    productImage!!,
                    productId
                )
            }

            Result.Success(newProduct)
        } else Result.Failed(resp.error!!)
    }

}
