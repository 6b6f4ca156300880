/*
 * Implements ShopRepo by combining a local product DAO with remote HTTP calls made through
 * UploadApi. Local reads, writes and observation convert between DAO records and domain Product
 * with toDaModel and toIaModel. checkout and pullProduct call fixed remote endpoints and turn
 * responses and exceptions into Result.Success or Result.Failed.
 */
package app.loan

import api.UploadApi
import app.remote.ApiHost
import checkout.request.RequestCheckout
import checkout.request.RequestPullProduct
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import datasource.local.LocalDataSource
import sa.ResponsePullProduct as ProductResponse
import app.util2.toDaModel
import app.util2.toIaModel
import domain.shop.ShopRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import models.Product
import org.json.JSONObject

class ShopRepoImpl(
    private val localDataSource: LocalDataSource,
    private val oneDriveApi: UploadApi,
) : ShopRepo {

    override suspend fun getProduct(id: String): Product {
        // The id is looked up through findByUrl, and the !! throws when no row matches, because
        // nothing here catches it.
        return localDataSource.productDao.findByUrl(id)!!.toIaModel()
    }

    override suspend fun checkout(
        token: String,
        request: RequestCheckout
    ): Result<Boolean> {
        try {
            oneDriveApi.updateAuthorized(
                ApiHost.of("https://api.shop.example/api/merchandise/add"),
                "Bearer $token",
                request
            ).apply {
                return if (isSuccessful) {
                    Result.Success(true)
                } else {
                    // A failed response's error body is parsed as JSON, and its "message" field
                    // becomes the failure text. A missing body or field throws, and the catch
                    // below turns that into the generic message.
                    val errorMessage = JSONObject(errorBody()?.string()!!).getString("message")
                    Result.Failed(errorMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Failed("An error occurred. Please try again.")
        }
    }

    override suspend fun saveProducts(list: List<Product>) {
        localDataSource.productDao.insertAll(list.map { it.toDaModel() })
    }

    override fun getProducts(): Flow<List<Product>> {
        // Each list the DAO emits is converted element by element into domain Products.
        return localDataSource.productDao.observeAll().map { it.map { it.toIaModel() } }
    }

    override suspend fun insertProduct(product: Product) {
        localDataSource.productDao.insert(product.toDaModel())
    }

    override suspend fun deleteProduct(product: Product) {
        localDataSource.productDao.delete(product.toDaModel())
    }

    override suspend fun pullProduct(request: RequestPullProduct): Result<ProductResponse> {
        try {
            oneDriveApi.submitForm(
                ApiHost.of("https://scraper.example/get-product"),
                request
            ).apply {
                if (isSuccessful) {
                    // Gson deserializes the body's data field into the response type. A null body
                    // throws and ends in the catch.
                    return Result.Success(
                        GsonBuilder().create().fromJson(body()!!.data, ProductResponse::class.java))
                } else {
                    return Result.Failed("An error occurred. Please try again.")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Failed("An error occurred. Please try again.")
        }
    }
}
