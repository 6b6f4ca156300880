/*
 * Looks products up by URL, inserts, deletes and observes the product table. All calls suspend
 * except observeAll, which returns a Flow that callers collect.
 */
package app.store.dao

import app.model2.ProductEntity

import kotlinx.coroutines.flow.Flow

interface ProductDao {
    /**
     * Returns null when no row has this URL.
     */
    suspend fun findByUrl(str: String): ProductEntity?

    suspend fun insert(productEntity: ProductEntity)

    // Deletes every product in the list by its URL.
    suspend fun insertAll(list: List<ProductEntity>)

    /**
     * Suspends until the given entity's row is removed.
     */
    suspend fun delete(productEntity: ProductEntity)

    /**
     * Emits the whole product table as a list.
     */
    fun observeAll(): Flow<List<ProductEntity>>
}
