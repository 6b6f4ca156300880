package shopui

import models.Product

/** State of the shop tab: the cart's products (null until first loaded) and the loading flag. */
data class ShopState(
    @JvmField val products: List<Product>? = null,
    @JvmField val isLoading: Boolean = false,
)
