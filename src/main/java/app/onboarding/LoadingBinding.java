/*
 * Binds one of four loading layouts, each picked by a constructor overload that records a variant
 * number. Because the root and the two child views have different types per variant, they are
 * stored as Object, and getRoot uses variant to choose the cast to apply.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class LoadingBinding implements ViewBinding {
  // Tells which constructor built this binding and so which type the root view has.
  public final int variant;

  /**
   * Holds a RelativeLayout for variants 2 and 3 and a ConstraintLayout for variants 0 and 1.
   */
  public final Object root;

  /**
   * Holds a ProgressBar in variants 0 and 2, a RelativeLayout in variant 3 and a MaterialTextView
   * in variant 1, so callers must check variant before casting.
   */
  public final Object progressBar;

  /**
   * Holds a RelativeLayout in variant 2, a LottieAnimationView in variant 3, a Button in variant 0
   * and an ImageView in variant 1.
   */
  public final Object vouchLayout;

  public LoadingBinding(RelativeLayout root, ProgressBar progressBar,
      RelativeLayout vouchLayout) {
    variant = 2;
    this.root = root;
    this.progressBar = progressBar;
    this.vouchLayout = vouchLayout;
  }

  /**
   * Both branches apply the same cast, so this is meant only for variants 0 and 1, whose
   * constructors take a ConstraintLayout; for the RelativeLayout variants the cast throws
   * ClassCastException.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  @Override
  public View getRoot() {
    // Variants 0 and 1 go through getConstraintRoot; variant 2 and any other value, including 3,
    // cast root to RelativeLayout. Every branch of the inner switches gives the same result.
    int variant = this.variant;
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        {
          RelativeLayout layout;
          switch (variant) {
            case 2:
              layout = (RelativeLayout) this.root;
              break;
            default:
              layout = (RelativeLayout) this.root;
              break;
          }
          return layout;
        }
      default:
        {
          RelativeLayout layout;
          switch (variant) {
            case 2:
              layout = (RelativeLayout) this.root;
              break;
            default:
              layout = (RelativeLayout) this.root;
              break;
          }
          return layout;
        }
    }
  }

  /**
   * Sets variant 3; compared with the variant-2 constructor, the last two arguments swap roles,
   * with vouchLayout second and progressBar third.
   */
  public LoadingBinding(RelativeLayout root, LottieAnimationView vouchLayout,
      RelativeLayout progressBar) {
    variant = 3;
    this.root = root;
    this.vouchLayout = vouchLayout;
    this.progressBar = progressBar;
  }

  /**
   * Sets variant 0 for a ConstraintLayout root with a Button and a ProgressBar.
   */
  public LoadingBinding(ConstraintLayout root, Button vouchLayout, ProgressBar progressBar) {
    variant = 0;
    this.root = root;
    this.vouchLayout = vouchLayout;
    this.progressBar = progressBar;
  }

  /**
   * Sets variant 1; here the MaterialTextView argument is stored in progressBar.
   */
  public LoadingBinding(ConstraintLayout root, ImageView vouchLayout,
      MaterialTextView progressBar) {
    variant = 1;
    this.root = root;
    this.vouchLayout = vouchLayout;
    this.progressBar = progressBar;
  }
}
