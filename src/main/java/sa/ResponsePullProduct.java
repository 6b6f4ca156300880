/*
 * Gson model of a product response. Four fields are mapped from snake_case JSON keys and read
 * through getters. equals, hashCode and toString all use every field. Any key missing from the
 * JSON leaves its field null. hashCode counts a null field as 0, and toString prints it as "null".
 */
package sa;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponsePullProduct {

    @SerializedName("features")
    private List<String> features;

    @SerializedName("product_image")
    private String productImage;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_price")
    private String productPrice;

    public final List<String> getFeatures() {
        return this.features;
    }

    public final String getProductImage() {
        return this.productImage;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductPrice() {
        return this.productPrice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponsePullProduct)) {
            return false;
        }
        ResponsePullProduct responsePullProduct = (ResponsePullProduct) obj;
        // Fields are compared in the order name, image, price, features. The first mismatch ends
        // the check.
        return d6.e_2.b(this.productName, responsePullProduct.productName) && d6.e_2.b(this.productImage, responsePullProduct.productImage) && d6.e_2.b(this.productPrice, responsePullProduct.productPrice) && d6.e_2.b(this.features, responsePullProduct.features);
    }

    @Override
    public int hashCode() {
        String name = this.productName;
        // The result is ((h(name)*31 + h(image))*31 + h(price))*31 + h(features), where a null
        // counts as 0 and int overflow wraps. An object with all fields null hashes to 0.
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        String image = this.productImage;
        int imageHash = (nameHash + (image == null ? 0 : image.hashCode())) * 31;
        String price = this.productPrice;
        return ((imageHash + (price != null ? price.hashCode() : 0)) * 31) + (this.features == null ? 0 : this.features.hashCode());
    }

    @Override
    public String toString() {
        // Produces text such as "ResponsePullProduct(productName=A, productImage=null,
        // productPrice=5, features=[x, y])".
        StringBuilder builder = new StringBuilder("ResponsePullProduct(productName=");
        builder.append(this.productName);
        builder.append(", productImage=");
        builder.append(this.productImage);
        builder.append(", productPrice=");
        builder.append(this.productPrice);
        builder.append(", features=");
        builder.append(this.features);
        builder.append(')');
        return builder.toString();
    }
}
