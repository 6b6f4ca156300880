/*
 * Immutable value holding seven product string fields. Equality, hashing and the text form are all
 * built from every field in declaration order. Each constructor argument goes to e_2.k with its
 * field name before it is stored.
 */
package app.model2;

import d6.e_2;

public final class ProductEntity {
  public final String info;
  public final String desc;
  public final String quantity;
  public final String name;
  public final String price;
  public final String image;
  public final String url;

  public ProductEntity(final String info, final String desc,
      final String quantity, final String name, final String price,
      final String image, final String url) {
    e_2.k(info, "info");
    e_2.k(desc, "desc");
    e_2.k(quantity, "quantity");
    e_2.k(name, "name");
    e_2.k(price, "price");
    e_2.k(image, "image");
    e_2.k(url, "url");
    this.info = info;
    this.desc = desc;
    this.quantity = quantity;
    this.name = name;
    this.price = price;
    this.image = image;
    this.url = url;
  }

  /**
   * Equal only when every field matches under e_2.b; the first field that differs ends the check
   * with false.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ProductEntity))
      return false;
    ProductEntity productEntity = (ProductEntity) other;
    if (!e_2.b(this.info, productEntity.info))
      return false;
    if (!e_2.b(this.desc, productEntity.desc))
      return false;
    if (!e_2.b(this.quantity, productEntity.quantity))
      return false;
    if (!e_2.b(this.name, productEntity.name))
      return false;
    if (!e_2.b(this.price, productEntity.price))
      return false;
    if (!e_2.b(this.image, productEntity.image))
      return false;
    if (!e_2.b(this.url, productEntity.url))
      return false;
    return true;
  }

  public int hashCode() {
    // Folds as ((((((info*31 + desc)*31 + quantity)*31 + name)*31 + price)*31 + image)*31) + url,
    // wrapping on int overflow. The same strings in swapped fields usually give a different hash.
    int hash = this.info.hashCode();
    int result = hash * 31;
    hash = this.desc.hashCode();
    result = (result + hash) * 31;
    hash = this.quantity.hashCode();
    result = (result + hash) * 31;
    hash = this.name.hashCode();
    result = (result + hash) * 31;
    hash = this.price.hashCode();
    result = (result + hash) * 31;
    hash = this.image.hashCode();
    result = (result + hash) * 31;
    hash = this.url.hashCode();
    result = result + hash;
    return result;
  }

  public String toString() {
    // Produces ProductEntity(info=..., desc=..., ..., url=...) with each value appended as it is.
    StringBuilder result = new StringBuilder("ProductEntity(");
    result.append("info=").append(this.info);
    result.append(", desc=").append(this.desc);
    result.append(", quantity=").append(this.quantity);
    result.append(", name=").append(this.name);
    result.append(", price=").append(this.price);
    result.append(", image=").append(this.image);
    result.append(", url=").append(this.url);
    result.append(')');
    return result.toString();
  }
}
