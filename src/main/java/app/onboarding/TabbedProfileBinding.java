/*
 * Binds one of five layouts that share field names, each picked by a constructor overload that
 * records a variant number. Fields whose types differ between layouts are stored as Object.
 * getRoot reads variant to decide whether to return the LinearLayout root of variant 1 or, for
 * every other variant, the ConstraintLayout root through getConstraintRoot.
 */
package app.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TabbedProfileBinding implements ViewBinding {
  // Tells which constructor built this binding and so which type the root view has.
  public final int variant;

  /**
   * A LinearLayout in variant 1 and a ConstraintLayout in variants 0, 2, 3 and 4.
   */
  public final Object root;

  public final MaterialTextView titleText;

  /**
   * A MaterialCardView in variant 4 and a MaterialTextView in the other variants.
   */
  public final Object contentView;

  /**
   * A TabLayout in variant 4 and a MaterialTextView elsewhere.
   */
  public final Object tabLayout;

  /**
   * A ViewPager2 in variant 4, a ProgressBar in variant 2 and a MaterialTextView in variants 0, 1
   * and 3.
   */
  public final Object viewPager;

  /**
   * A FrameLayout in variant 4, a ShapeableImageView in variants 0 and 2 and a MaterialTextView in
   * variants 1 and 3.
   */
  public final Object frameLayout;

  /**
   * Sets variant 1, the only form with a LinearLayout root; all five children are
   * MaterialTextViews.
   */
  public TabbedProfileBinding(LinearLayout root, MaterialTextView titleText,
      MaterialTextView contentView, MaterialTextView tabLayout,
      MaterialTextView viewPager, MaterialTextView frameLayout) {
    variant = 1;
    this.root = root;
    this.titleText = titleText;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  /**
   * Every branch applies the same cast; it is valid for every variant except 1, whose root is a
   * LinearLayout.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 3:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /** The row's root view, as the adapters read it. */
  public View getRootLayout() {
    // Returns the same view as getRoot.
    return getRoot();
  }

  @Override
  public View getRoot() {
    // Variant 1 returns the LinearLayout directly; the other four variants, 0, 2, 3 and 4, go
    // through getConstraintRoot.
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return (LinearLayout) root;
      case 2:
        return getConstraintRoot();
      case 3:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Sets variant 3; it differs from the variant-0 constructor only in taking a MaterialTextView in
   * the fourth position, so the static type of that argument decides which of the two is chosen.
   */
  public TabbedProfileBinding(ConstraintLayout root, MaterialTextView titleText,
      MaterialTextView contentView, MaterialTextView tabLayout,
      MaterialTextView viewPager, MaterialTextView frameLayout) {
    variant = 3;
    this.root = root;
    this.titleText = titleText;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  /**
   * Sets variant 2; the ProgressBar is the second argument and is stored in viewPager.
   */
  public TabbedProfileBinding(ConstraintLayout root, ProgressBar viewPager,
      MaterialTextView titleText, MaterialTextView contentView,
      MaterialTextView tabLayout, ShapeableImageView frameLayout) {
    variant = 2;
    this.root = root;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
  }

  /**
   * Sets variant 0; the ShapeableImageView in fourth position is stored in frameLayout.
   */
  public TabbedProfileBinding(ConstraintLayout root, MaterialTextView titleText,
      MaterialTextView contentView, ShapeableImageView frameLayout,
      MaterialTextView tabLayout, MaterialTextView viewPager) {
    variant = 0;
    this.root = root;
    this.titleText = titleText;
    this.contentView = contentView;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public TabbedProfileBinding(ConstraintLayout root, MaterialCardView contentView,
      TabLayout tabLayout, MaterialTextView titleText, ViewPager2 viewPager,
      FrameLayout frameLayout) {
    // Variant 4 is the only form whose field types match the names, with a card, tab layout, pager
    // and frame.
    variant = 4;
    this.root = root;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }
}
