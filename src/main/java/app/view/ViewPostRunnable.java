/*
 * Brings a card into view on the home screen. When run, it smooth-scrolls the fragment's root to
 * the card's top offset, which is read at that moment, so a run after layout uses the card's
 * laid-out position.
 */
package app.view;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

/**
 * Posted to the home screen's root once a new invoice card is shown: scrolls the home screen so
 * the card is in view.
 */
public final class ViewPostRunnable implements Runnable {
    public final NewHomeFragment fragment;
    public final View target;

    public ViewPostRunnable(NewHomeFragment fragment, View target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        // A fragment whose view is gone, or whose root is not a NestedScrollView, makes this do
        // nothing.
        if (root instanceof NestedScrollView) {
            ((NestedScrollView) root).smoothScrollTo(0, target.getTop());
        }
    }
}
