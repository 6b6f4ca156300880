/*
 * Declares the shop's data operations in two groups: a cart kept on the device, read as a Flow of
 * product lists and changed by save, insert and delete, and the suspend network calls for product
 * details, checkout and pulling a product. Checkout and pull answer with Result.
 */
package domain.shop

import checkout.request.RequestCheckout
import checkout.request.RequestPullProduct
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import models.Product
import sa.ResponsePullProduct

/** The cart, kept on the device, and the two shop calls: pulling a product's details and checkout. */
interface ShopRepo {
    suspend fun getProduct(id: String): Product

    /**
     * The session token travels beside the request body, not inside it.
     */
    suspend fun checkout(token: String, request: RequestCheckout): Result<Boolean>

    suspend fun saveProducts(list: List<Product>)

    fun getProducts(): Flow<List<Product>>

    suspend fun insertProduct(product: Product)

    suspend fun deleteProduct(product: Product)

    suspend fun pullProduct(request: RequestPullProduct): Result<ResponsePullProduct>
}
