/*
 * Immutable product record of seven required strings, compared, hashed and printed by value in the
 * order info, desc, quantity, name, price, image, url. copy$default builds a new product by mixing
 * fields taken from an existing product with passed values, choosing between them by a bitmask,
 * and checks all seven for null before constructing.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    public final String desc;
    public final String image;
    public final String info;
    public final String name;
    public final String price;
    public final String quantity;
    public final String url;

    public boolean equals(Object obj) {
        // Compares the fields in the same order that hashCode uses, so products equal by value
        // also hash equally.
        return this == obj || ((obj instanceof Product) && Intrinsics.areEqual(this.info, ((Product) obj).info) && Intrinsics.areEqual(this.desc, ((Product) obj).desc) && Intrinsics.areEqual(this.quantity, ((Product) obj).quantity) && Intrinsics.areEqual(this.name, ((Product) obj).name) && Intrinsics.areEqual(this.price, ((Product) obj).price) && Intrinsics.areEqual(this.image, ((Product) obj).image) && Intrinsics.areEqual(this.url, ((Product) obj).url));
    }

    public int hashCode() {
        String str = this.info;
        int i6 = 0;
        // Same base-31 polynomial as the other value classes here: h(info)*31^6 + … + h(url),
        // wrapping on int overflow.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.desc;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.quantity;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.name;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.price;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.image;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.url;
        if (str7 != null) {
            i6 = str7.hashCode();
        }
        return hashCode6 + i6;
    }

    public String toString() {
        return "Product(info=" + this.info + ", desc=" + this.desc + ", quantity=" + this.quantity + ", name=" + this.name + ", price=" + this.price + ", image=" + this.image + ", url=" + this.url + ")";
    }

    /**
     * Each argument must be non-null; a null throws before any field is set.
     */
    public Product(String info2, String desc2, String quantity2, String name2, String price2, String image2, String url2) {
        Intrinsics.checkNotNullParameter(info2, "info");
        Intrinsics.checkNotNullParameter(desc2, "desc");
        Intrinsics.checkNotNullParameter(quantity2, "quantity");
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(price2, "price");
        Intrinsics.checkNotNullParameter(image2, "image");
        Intrinsics.checkNotNullParameter(url2, "url");
        this.info = info2;
        this.desc = desc2;
        this.quantity = quantity2;
        this.name = name2;
        this.price = price2;
        this.image = image2;
        this.url = url2;
    }

    // A set mask bit takes that field from the given product; a clear bit uses the passed value.
    public static Product copy$default(Product product, String info, String passedDesc, String passedQuantity, String passedName, String passedPrice, String passedImage, String passedUrl, int mask) {
        // Each clear bit keeps its passed value, which must be non-null to pass the checks
        // below. For example, mask 127 copies all fields, while mask 126 keeps
        // the passed info and copies the rest.
        if ((mask & 1) != 0) {
            info = product.info;
        }
        // Most fields are copied into new locals, but quantity overwrites its parameter first; the
        // effect is the same.
        String desc = passedDesc;
        if ((mask & 2) != 0) {
            desc = product.desc;
        }
        if ((mask & 4) != 0) {
            passedQuantity = product.quantity;
        }
        String quantity = passedQuantity;
        String name = passedName;
        if ((mask & 8) != 0) {
            name = product.name;
        }
        String price = passedPrice;
        if ((mask & 16) != 0) {
            price = product.price;
        }
        String image = passedImage;
        if ((mask & 32) != 0) {
            image = product.image;
        }
        String url = passedUrl;
        // Bit 64 is the highest bit read, so any mask bits above it are ignored.
        if ((mask & 64) != 0) {
            url = product.url;
        }
        // The checks run after merging, so a null passed value fails only when its bit is clear.
        // For example, mask 127 with every passed value null still succeeds.
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(url, "url");
        // Always builds a new instance, even under mask 127; the copy equals the product but is
        // not the same object.
        return new Product(info, desc, quantity, name, price, image, url);
    }

}
