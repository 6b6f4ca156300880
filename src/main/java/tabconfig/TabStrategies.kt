/*
 * Holds one shared TabLayoutMediator strategy that gives every tab the unselected-dot icon,
 * whatever its position.
 */
package tabconfig

import com.google.android.material.tabs.TabLayoutMediator
import com.miverix.cashpally.R

/** How the intro's dot tabs are first drawn: each an unselected dot. */
object TabStrategies {
    /**
     * JvmField exposes the strategy to Java as a plain static field.
     */
    @JvmField
    val ONBOARDING_DOTS = TabLayoutMediator.TabConfigurationStrategy { tab, _ ->
        tab.setIcon(R.drawable.unselected_dots_dr)
    }
}
