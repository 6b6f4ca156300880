/*
 * Immutable holder for a possibly null product, compared by value: two states are equal when their
 * products are equal.
 */
package app.shop.product;

import kotlin.jvm.internal.Intrinsics;

import models.Product;

public final class ProductState {
    public final Product product;

    public ProductState(Product product) {
        super();
        this.product = product;
    }

    public ProductState(Product product, int n) {
        this();
    }

    public ProductState() {
        super();
        this.product = null;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof ProductState)) return false;
        final ProductState other = (ProductState) object;
        if (!Intrinsics.areEqual(product, other.product)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Product product1 = product;
        // A null product hashes to 0, which matches equals, where two null products compare equal
        // through Intrinsics.areEqual.
        return product1 == null ? 0 : product1.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductState(product=" + product + ")";
    }
}
