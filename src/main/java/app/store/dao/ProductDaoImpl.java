/*
 * Stores ProductEntity rows in the productentity table and reads them back. Deletes and lookups
 * match rows by product_url alone. insert, insertAll and delete each run between database.c() and
 * database.j(), with database.f() in a finally, and reuse one insert or delete statement.
 * findByUrl returns the first matching row or null. observeAll passes a row-reading Callable and
 * the table name to h1.a_2 and returns the result as a SingleValueFlow.
 */
package app.store.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import app.model2.ProductEntity;

import d6.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import fd.SingleValueFlow;

import h1.e_2;
import h1.g_2;
import h1.h_2;
import h1.l_2;
import h1.n_2;
import h1.p_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import l1.f_2;

public final class ProductDaoImpl implements ProductDao {
    /**
     * Only its SQL is overridden. delete() binds product_url itself.
     */
    public final g_2<ProductEntity> deleteAdapter;
    public final l_2 database;
    public final h_2<ProductEntity> insertAdapter;

    public ProductDaoImpl(l_2 database) {
        this.database = database;
        this.insertAdapter = new h_2<ProductEntity>(database) {
            @Override
            public void e(f_2 _stmt, ProductEntity entity) {
                // Seven placeholders follow the column order in c(): info goes to product_info at
                // 1 and url to product_url at 7. A null field binds SQL NULL.
                ProductEntity value = entity;
                String str = value.info;
                if (str == null) {
                    _stmt.g.bindNull(1);
                } else {
                    _stmt.g.bindString(1, str);
                }
                String str2 = value.desc;
                if (str2 == null) {
                    _stmt.g.bindNull(2);
                } else {
                    _stmt.g.bindString(2, str2);
                }
                String str3 = value.quantity;
                if (str3 == null) {
                    _stmt.g.bindNull(3);
                } else {
                    _stmt.g.bindString(3, str3);
                }
                String str4 = value.name;
                if (str4 == null) {
                    _stmt.g.bindNull(4);
                } else {
                    _stmt.g.bindString(4, str4);
                }
                String str5 = value.price;
                if (str5 == null) {
                    _stmt.g.bindNull(5);
                } else {
                    _stmt.g.bindString(5, str5);
                }
                String str6 = value.image;
                if (str6 == null) {
                    _stmt.g.bindNull(6);
                } else {
                    _stmt.g.bindString(6, str6);
                }
                String str7 = value.url;
                if (str7 == null) {
                    _stmt.g.bindNull(7);
                } else {
                    _stmt.g.bindString(7, str7);
                }
            }

            @Override
            public String c() {
                // OR REPLACE means a row that clashes with a stored one on a uniqueness or key
                // constraint replaces it instead of failing.
                return "INSERT OR REPLACE INTO `ProductEntity` (`product_info`,`product_desc`,`product_quantity`,`product_name`,`product_price`,`product_image`,`product_url`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new g_2<ProductEntity>(database) {
            @Override
            public String c() {
                // Only the url is compared. A null url never matches, because = with NULL is not
                // true in SQL.
                return "DELETE FROM `ProductEntity` WHERE `product_url` = ?";
            }
        };
    }

    @Override
    public Flow<List<ProductEntity>> observeAll() {
        // The same name is both the table list given to h1.a_2 and the table the SELECT reads.
        final String str = "productentity";
        String str2 = "SELECT * from productentity";
        final n_2 acquire = n_2.a(str2, 0);
        l_2 db = this.database;
        String[] tableNames = {str};
        Callable<List<ProductEntity>> callable = new Callable<List<ProductEntity>>() {
            // Unlike getAll's and findByUrl's callables, call() here never releases acquire, so it
            // can run more than once. Release waits until this object is finalized.
            @Override
            public void finalize() {
                acquire.q();
            }

            @Override
            public List<ProductEntity> call() {
                Cursor query = j1.c_2.a(ProductDaoImpl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow = j1.b_2.a(query, "product_info");
                    int columnIndexOrThrow2 = j1.b_2.a(query, "product_desc");
                    int columnIndexOrThrow3 = j1.b_2.a(query, "product_quantity");
                    int columnIndexOrThrow4 = j1.b_2.a(query, "product_name");
                    int columnIndexOrThrow5 = j1.b_2.a(query, "product_price");
                    int columnIndexOrThrow6 = j1.b_2.a(query, "product_image");
                    int columnIndexOrThrow7 = j1.b_2.a(query, "product_url");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ProductEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; acquire stays open for later calls.
                    query.close();
                }
            }
        };
        Intrinsics.l(db, "db");
        Intrinsics.l(tableNames, "tableNames");
        Intrinsics.l(callable, "callable");
        h1.a_2 flowBlock = new h1.a_2(tableNames, false, db, callable, null);
        return new SingleValueFlow<>(flowBlock);
    }

    @Override
    public Object findByUrl(String str, Continuation<? super ProductEntity> continuation) {
        String str2 = "SELECT * from productentity WHERE product_url = ?";
        final n_2 acquire = n_2.a(str2, 1);
        if (str == null) {
            acquire.g(1);
        } else {
            acquire.j(1, str);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return e_2.a(this.database, false, cancellationSignal, new Callable<ProductEntity>() {
            @Override
            public ProductEntity call() {
                ProductEntity productEntity;
                Cursor query = j1.c_2.a(ProductDaoImpl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow = j1.b_2.a(query, "product_info");
                    int columnIndexOrThrow2 = j1.b_2.a(query, "product_desc");
                    int columnIndexOrThrow3 = j1.b_2.a(query, "product_quantity");
                    int columnIndexOrThrow4 = j1.b_2.a(query, "product_name");
                    int columnIndexOrThrow5 = j1.b_2.a(query, "product_price");
                    int columnIndexOrThrow6 = j1.b_2.a(query, "product_image");
                    int columnIndexOrThrow7 = j1.b_2.a(query, "product_url");
                    // moveToFirst is false on an empty result, which gives null. When several rows
                    // share the url, only the first is read.
                    if (query.moveToFirst()) {
                        productEntity = new ProductEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7));
                    } else {
                        productEntity = null;
                    }
                    return productEntity;
                } finally {
                    query.close();
                    acquire.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(ProductEntity product, Continuation<? super Unit> continuation) {
        final ProductEntity productEntity2 = product;
        return e_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ProductDaoImpl.this.database.c();
                try {
                    p_2 statement = ProductDaoImpl.this.deleteAdapter;
                    ProductEntity productEntity = productEntity2;
                    f_2 acquire = statement.a();
                    try {
                        // The url is the only field read. A product whose other fields differ from
                        // the stored row still deletes that row when the urls match.
                        String str = productEntity.url;
                        if (str == null) {
                            acquire.g.bindNull(1);
                        } else {
                            acquire.g.bindString(1, str);
                        }
                        acquire.a();
                    } catch (Throwable th) {
                        statement.d(acquire);
                        throw th;
                    }
                    // On success, only this identity check against statement.c runs; d() is called
                    // only on the failure path above.
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                    ProductDaoImpl.this.database.j();
                    return Unit.INSTANCE;
                } finally {
                    ProductDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(ProductEntity productEntity, Continuation<? super Unit> continuation) {
        final ProductEntity productEntity2 = productEntity;
        return e_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ProductDaoImpl.this.database.c();
                try {
                    h_2<ProductEntity> adapter = ProductDaoImpl.this.insertAdapter;
                    ProductEntity productEntity = productEntity2;
                    f_2 acquire = adapter.a();
                    try {
                        // One product is bound and inserted. Failure and success are handled as in
                        // delete(): d() on a throw, and the identity check after.
                        adapter.e(acquire, productEntity);
                        acquire.h.executeInsert();
                    } catch (Throwable th) {
                        adapter.d(acquire);
                        throw th;
                    }
                    if (acquire == adapter.c) {
                        adapter.a.set(false);
                    }
                    ProductDaoImpl.this.database.j();
                    return Unit.INSTANCE;
                } finally {
                    ProductDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List<ProductEntity> list, Continuation<? super Unit> continuation) {
        final List<ProductEntity> list2 = list;
        return e_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ProductDaoImpl.this.database.c();
                try {
                    h_2<ProductEntity> statement = ProductDaoImpl.this.insertAdapter;
                    List list = list2;
                    f_2 acquire = statement.a();
                    try {
                        // The insert statement is rebound per product. An empty list runs nothing
                        // and still reaches j().
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            ProductEntity productEntity = (ProductEntity) it2.next();
                            statement.e(acquire, productEntity);
                            acquire.h.executeInsert();
                        }
                    } finally {
                        // Unlike insert(), d() runs here on success as well as on failure.
                        statement.d(acquire);
                    }
                    // j() is reached only after every product has been inserted; a throw skips it
                    // and leaves f() to run.
                    ProductDaoImpl.this.database.j();
                    return Unit.INSTANCE;
                } finally {
                    ProductDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }
}
