/*
 * Immutable Gson request body for a checkout. It holds one user id and one delivery address plus
 * lists of product URLs, quantities, details and integer amounts. equals, hashCode and toString
 * all cover the six fields.
 */
package checkout.request;

import d6.e_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RequestCheckout {
    /**
     * Gson reads and writes each field under the snake_case key in its annotation, not under the
     * Java name.
     */
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("product_url")
    private final List<String> productUrl;
    @SerializedName("quantity")
    private final List<String> quantity;
    @SerializedName("more_details")
    private final List<String> moreDetails;
    @SerializedName("delivery_address")
    private final String deliveryAddress;
    @SerializedName("amount")
    private final List<Integer> amount;

    public RequestCheckout(String userId, List<String> productUrl, List<String> quantity, List<String> moreDetails, String deliveryAddress, List<Integer> amount) {
        // Only userId and deliveryAddress go through e_2.k; the lists are stored as given. Because
        // hashCode calls hashCode() on every list, a null list makes hashCode throw
        // NullPointerException.
        e_2.k(userId, "userId");
        e_2.k(deliveryAddress, "deliveryAddress");
        this.userId = userId;
        this.productUrl = productUrl;
        this.quantity = quantity;
        this.moreDetails = moreDetails;
        this.deliveryAddress = deliveryAddress;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCheckout)) {
            return false;
        }
        RequestCheckout requestCheckout = (RequestCheckout) obj;
        if (!e_2.b(this.userId, requestCheckout.userId)) {
            return false;
        }
        if (!e_2.b(this.productUrl, requestCheckout.productUrl)) {
            return false;
        }
        if (!e_2.b(this.quantity, requestCheckout.quantity)) {
            return false;
        }
        if (!e_2.b(this.moreDetails, requestCheckout.moreDetails)) {
            return false;
        }
        if (!e_2.b(this.deliveryAddress, requestCheckout.deliveryAddress)) {
            return false;
        }
        if (!e_2.b(this.amount, requestCheckout.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields fold as
        // ((((userId*31+productUrl)*31+quantity)*31+moreDetails)*31+deliveryAddress)*31+amount,
        // with int overflow wrapping silently. With every field hashing to 1, the steps are 31,
        // 32, 992, 993, 30783, 30784, 954304, 954305, 29583455 and finally 29583456.
        return this.amount.hashCode() + ((this.moreDetails.hashCode() + ((this.quantity.hashCode() + ((this.productUrl.hashCode() + (this.userId.hashCode() * 31)) * 31)) * 31)) * 31 + this.deliveryAddress.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // The output lists all six fields in declaration order, printing the lists through their
        // own toString.
        StringBuilder builder = new StringBuilder("RequestCheckout(userId=");
        builder.append(this.userId);
        builder.append(", productUrl=");
        builder.append(this.productUrl);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", moreDetails=");
        builder.append(this.moreDetails);
        builder.append(", deliveryAddress=");
        builder.append(this.deliveryAddress);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(')');
        return builder.toString();
    }
}
