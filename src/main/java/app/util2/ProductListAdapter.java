/*
 * RecyclerView adapter that shows a list of products and reports row button clicks as actions.
 * onCreateViewHolder inflates the item layout and builds a binding by looking up each child view
 * by id. onBindViewHolder fills those views from the product at a position and attaches fresh
 * click listeners, which pass a delete or view action to the callback given at construction. The
 * list starts empty and is replaced through the public products field.
 */
package app.util2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.changepassword.sheet.MiscUtilsKt;
import app.onboarding.ItemProductBinding;
import app.text.StringSearch;
import collections.ConstructorMarker;
import d6.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import models.Product;
import sc.Function1;
import androidx.viewbinding.ViewBindings;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    /**
     * Receives every ProductAction raised by the row buttons; the adapter itself never handles
     * them.
     */
    public final Function1<ProductListAdapter.ProductAction, Unit> onItemClick;
    /**
     * Assigning a new list does not redraw anything by itself. RecyclerView needs a notify call
     * after a change, and getItemCount reads the size each time.
     */
    public java.util.List<Product> products;

    public ProductListAdapter(Function1<? super ProductListAdapter.ProductAction, Unit> onItemClick) {
        // Generics are erased, so this cast only narrows the wildcard type and does no runtime
        // check.
        this.onItemClick = (Function1<ProductListAdapter.ProductAction, Unit>) onItemClick;
        // Starts empty, so getItemCount returns 0 until a list is assigned.
        this.products = CollectionsKt.emptyList();
    }

    public int getItemCount() {
        return this.products.size();
    }

    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView and must be below the current list size.
        Product product = this.products.get(position);
        Intrinsics.checkNotNullParameter(product, "product");
        ItemProductBinding binding = holder.binding;
        // The URL is tested against four host strings in order. The first match picks the store
        // label, and a URL that matches none shows an empty label.
        binding.storeName.setText((StringSearch.contains(product.url, "jumia.com.ng", false, 2) ? "Jumia"
                : StringSearch.contains(product.url, "konga.com", false, 2) ? "Konga"
                : StringSearch.contains(product.url, "slot.ng", false, 2) ? "Slot"
                : StringSearch.contains(product.url, "payporte.com", false, 2) ? "PayPorte"
                : ""));
        MiscUtilsKt.loadImage(binding.productImage, product.image);
        binding.productName.setText(product.name);
        binding.productDesc.setText(product.desc);
        binding.productPrice.setText(product.price);
        // The quantity gets an x prefix, so "3" shows as "x3".
        binding.productQuantity.setText(Intrinsics.stringPlus("x", product.quantity));
        // Listeners are recreated on every bind, so a recycled row reports the product it now
        // shows rather than an earlier one; 0 selects delete and 1 selects view.
        binding.btnRemoveProduct.setOnClickListener(new ProductClickListener(this, product, 0));
        binding.btnViewProduct.setOnClickListener(new ProductClickListener(this, product, 1));
    }

    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflate = from.inflate(com.miverix.cashpally.R.layout.item_product, parent, false);
        // i holds the id being looked up, so a failed lookup leaves that id for the error message.
        int i = com.miverix.cashpally.R.id.btn_remove_product;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.btn_remove_product);
        if (textView != null) {
            i = com.miverix.cashpally.R.id.btn_view_product;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.btn_view_product);
            if (textView2 != null) {
                i = com.miverix.cashpally.R.id.product_desc;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.product_desc);
                if (textView3 != null) {
                    i = com.miverix.cashpally.R.id.product_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.product_image);
                    if (imageView != null) {
                        i = com.miverix.cashpally.R.id.product_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.product_name);
                        if (textView4 != null) {
                            i = com.miverix.cashpally.R.id.product_price;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.product_price);
                            if (textView5 != null) {
                                i = com.miverix.cashpally.R.id.product_quantity;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.product_quantity);
                                if (textView6 != null) {
                                    i = com.miverix.cashpally.R.id.store_name;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, com.miverix.cashpally.R.id.store_name);
                                    if (textView7 != null) {
                                        return new ProductViewHolder(new ItemProductBinding((ConstraintLayout) inflate, textView, textView2, textView3, imageView, textView4, textView5, textView6, textView7));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if product_image is absent, i
        // still holds its id and the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Actions a row can raise. Each subclass holds the product it concerns and compares equal by
     * that product.
     */
    public abstract static class ProductAction {

        public static final class DeleteProduct extends ProductListAdapter.ProductAction {
            public final Product product;

            public DeleteProduct(Product product) {
                // Passes null to the marker constructor, which just chains to the no-argument one.
                super(null);
                this.product = product;
            }

            @java.lang.Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ProductListAdapter.ProductAction.DeleteProduct)) {
                    return false;
                }
                ProductListAdapter.ProductAction.DeleteProduct deleteProduct = (ProductListAdapter.ProductAction.DeleteProduct) obj;
                if (!Intrinsics.areEqual(this.product, deleteProduct.product)) {
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                // Calls product.hashCode(), so it needs a non-null product.
                return this.product.hashCode();
            }

            @java.lang.Override
            public String toString() {
                return "Delete(product=" + this.product + ')';
            }
        }

        public static final class ViewProduct extends ProductListAdapter.ProductAction {
            public final Product product;

            public ViewProduct(Product product) {
                super(null);
                this.product = product;
            }

            @java.lang.Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ProductListAdapter.ProductAction.ViewProduct)) {
                    return false;
                }
                ProductListAdapter.ProductAction.ViewProduct viewProduct = (ProductListAdapter.ProductAction.ViewProduct) obj;
                if (!Intrinsics.areEqual(this.product, viewProduct.product)) {
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                // Like DeleteProduct, this hash needs a non-null product.
                return this.product.hashCode();
            }

            @java.lang.Override
            public String toString() {
                return "View(product=" + this.product + ')';
            }
        }

        public ProductAction() {
        }

        public ProductAction(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that made it; the binding's
     * root becomes the item view.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ItemProductBinding binding;

        public ProductViewHolder(ItemProductBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
