/*
 * Routes a click on a product row button to the adapter's callback. Type 0 wraps the product in a
 * delete action and any other value wraps it in a view action.
 */
package app.util2;

import android.view.View;

import models.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final int actionType;

    public final ProductListAdapter adapter;

    public final Product product;

    public ProductClickListener(ProductListAdapter productListAdapter, Product product, int actionType) {
        this.actionType = actionType;
        this.adapter = productListAdapter;
        this.product = product;
    }

    public final void onClick(View view) {
        // The adapter binds 0 to the remove button and 1 to the view button. Values such as 2 or
        // -1 also fall into the view branch.
        switch (this.actionType) {
            case 0: // REMOVE
                this.adapter.onItemClick.invoke(new ProductListAdapter.ProductAction.DeleteProduct(this.product));
                return;
            default: // VIEW
                this.adapter.onItemClick.invoke(new ProductListAdapter.ProductAction.ViewProduct(this.product));
                return;
        }
    }
}
