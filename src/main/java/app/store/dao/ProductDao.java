package app.store.dao;

import app.coroutine.context.Continuation;

import app.model2.ProductEntity;

import fd.Flow;

import hc.Unit;

import java.util.List;

public interface ProductDao {
    /**
     * Returns null when no row has this URL.
     */
    Object findByUrl(String str, Continuation<? super ProductEntity> continuation);

    Object insert(ProductEntity productEntity, Continuation<? super Unit> continuation);

    // Deletes every product in the list by its URL.
    Object insertAll(List<ProductEntity> list, Continuation<? super Unit> continuation);

    Object delete(ProductEntity productEntity, Continuation<? super Unit> continuation);

    /**
     * Emits the whole product table as a list.
     */
    Flow<List<ProductEntity>> observeAll();
}
