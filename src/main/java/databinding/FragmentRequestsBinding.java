/*
 * Keeps only the requests tab's root and its TwoPager; getRoot gives the fragment its view.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miverix.dashboard.TwoPager;

/**
 * View binding of {@code fragment_requests.xml}, the requests tab (the tab binds the pager itself
 * and builds this).
 */
public final class FragmentRequestsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The same TwoPager type as the loan screen's pager, under a different field name.
   */
  public final TwoPager tabAndPager;

  public FragmentRequestsBinding(ConstraintLayout rootView, TwoPager tabAndPager) {
    this.rootView = rootView;
    this.tabAndPager = tabAndPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
