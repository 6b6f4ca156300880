/*
 * Sizes the tab indicator once the bar has been laid out. Posted to a view, it reads the tab bar's
 * width, splits it evenly between the tabs, and writes that share to both the shared IntRef and
 * the indicator's layout width.
 */
package y6;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import app.onboarding.TabbedProfileBinding;

import kotlin.jvm.internal.Ref;

/**
 * Runs once the two-tab bar is laid out: one tab's width goes to widthHolder, which the page
 * listener moves the indicator by, and the indicator card takes that width.
 */
public final class ViewPostRunnable implements Runnable {
    public final Ref.IntRef widthHolder;
    public final TabbedProfileBinding binding;

    public ViewPostRunnable(Ref.IntRef widthHolder, TabbedProfileBinding binding) {
        this.widthHolder = widthHolder;
        this.binding = binding;
    }

    @Override
    public void run() {
        TabLayout tabs = (TabLayout) binding.tabLayout;
        // Math.max keeps a bar with no tabs from dividing by zero. For example, a 1080-pixel bar
        // with 2 tabs gives 540, and integer division drops any leftover pixel.
        widthHolder.element = tabs.getWidth() / Math.max(1, tabs.getTabCount());
        View indicator = (View) binding.contentView;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = widthHolder.element;
        // Setting the changed params back on the view makes it lay out again at the new width.
        indicator.setLayoutParams(params);
    }
}
