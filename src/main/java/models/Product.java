package models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is a string, price and quantity included; nothing is parsed or validated beyond
 * non-null.
 */
public final class Product {
    public final String desc;
    public final String image;
    public final String info;
    public final String name;
    public final String price;
    public final String quantity;
    public final String url;

    /**
     * Equality needs all seven fields to match.
     */
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Product) && Intrinsics.areEqual(this.info, ((Product) obj).info) && Intrinsics.areEqual(this.desc, ((Product) obj).desc) && Intrinsics.areEqual(this.quantity, ((Product) obj).quantity) && Intrinsics.areEqual(this.name, ((Product) obj).name) && Intrinsics.areEqual(this.price, ((Product) obj).price) && Intrinsics.areEqual(this.image, ((Product) obj).image) && Intrinsics.areEqual(this.url, ((Product) obj).url));
    }

    /**
     * Fields fold with multiplier 31 in constructor order and may wrap. For example, an info hash
     * of 1 with all others 0 gives 887503681.
     */
    public int hashCode() {
        String str = this.info;
        int i6 = 0;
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
    public static Product copy$default(Product product, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i6) {
        // Each clear bit keeps its passed value, which must be non-null to pass the checks
        // below. For example, mask 127 copies all fields, while mask 126 keeps
        // the passed info and copies the rest.
        if ((i6 & 1) != 0) {
            str = product.info;
        }
        String str8 = str2;
        if ((i6 & 2) != 0) {
            str8 = product.desc;
        }
        if ((i6 & 4) != 0) {
            str3 = product.quantity;
        }
        String str9 = str3;
        String str10 = str4;
        if ((i6 & 8) != 0) {
            str10 = product.name;
        }
        String str11 = str5;
        if ((i6 & 16) != 0) {
            str11 = product.price;
        }
        String str12 = str6;
        if ((i6 & 32) != 0) {
            str12 = product.image;
        }
        String str13 = str7;
        if ((i6 & 64) != 0) {
            str13 = product.url;
        }
        Intrinsics.checkNotNullParameter(str, "info");
        Intrinsics.checkNotNullParameter(str8, "desc");
        Intrinsics.checkNotNullParameter(str9, "quantity");
        Intrinsics.checkNotNullParameter(str10, "name");
        Intrinsics.checkNotNullParameter(str11, "price");
        Intrinsics.checkNotNullParameter(str12, "image");
        Intrinsics.checkNotNullParameter(str13, "url");
        return new Product(str, str8, str9, str10, str11, str12, str13);
    }

}
