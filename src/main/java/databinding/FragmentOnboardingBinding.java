/*
 * Keeps the intro screen's views: a ViewPager2 of slides, a TabLayout of dots, the title and body
 * texts and the continue button.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of {@code fragment_onboarding.xml}; the intro screen looks its views up itself.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Called rootView here, unlike the root field of most bindings in this package; getRoot returns
   * it.
   */
  public final ConstraintLayout rootView;

  public final TextView authBody;

  public final TextView authTitle;

  public final MaterialButton btnContinue;

  /**
   * The pager and the dots are separate fields; linking the dots to the pages is left to whoever
   * holds this binding.
   */
  public final ViewPager2 onboardingVp;

  public final TabLayout tabDots;

  public FragmentOnboardingBinding(ConstraintLayout rootView, TextView authBody, TextView authTitle,
      MaterialButton btnContinue, ViewPager2 onboardingVp, TabLayout tabDots) {
    this.rootView = rootView;
    this.authBody = authBody;
    this.authTitle = authTitle;
    this.btnContinue = btnContinue;
    this.onboardingVp = onboardingVp;
    this.tabDots = tabDots;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
