/*
 * Injection entry point; BindingHiltFragment.inject casts its generated component to this type.
 */
package app.shop.product;

import com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment;

public interface FragmentInjector {

    void injectFragment(ProductPullAndReviewFragment fragment);
}
