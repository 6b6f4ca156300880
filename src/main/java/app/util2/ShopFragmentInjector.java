/*
 * Declares the one call by which the generated component injects the shop tab's fields.
 */
package app.util2;

import com.miverix.dashboard.shop.ShopFragment;

/**
 * HiltBaseFragment casts the generated component to this type to inject the shop tab once.
 */
public interface ShopFragmentInjector {
    void injectShopFragment(ShopFragment fragment);
}
