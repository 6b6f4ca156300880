/*
 * Pairs the loan screen's root with its TwoPager, the only child kept; with no inflate or bind,
 * callers construct it from views they already found.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miverix.dashboard.TwoPager;

/**
 * View binding for the {@code fragment_loan.xml} layout: the current and history tabs' pager.
 */
public final class FragmentLoanBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TwoPager pager;

  public FragmentLoanBinding(ConstraintLayout root, TwoPager pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
