/*
 * Orders products by URL using Kotlin's compareValues, so a null URL sorts before any non-null
 * one; both arguments must be Products.
 */
package app.util2;

import models.Product;

public final class ProductComparator<T> implements java.util.Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Product) t).url, ((Product) t2).url);
    }
}
