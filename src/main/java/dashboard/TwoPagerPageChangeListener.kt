/*
 * Moves a content view's margins to follow ViewPager2 scrolling and passes page selection to the
 * pager's optional listener. The two IntRefs are shared state: onPageScrolled records the
 * position, and the idle callback reads it.
 */
package dashboard

import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.TabbedProfileBinding
import com.miverix.dashboard.TwoPager

class TwoPagerPageChangeListener(private val pageState : kotlin.jvm.internal.Ref.IntRef,
                                 private val binding : TabbedProfileBinding, private val widthState : kotlin.jvm.internal.Ref.IntRef, private val pager : com.miverix.dashboard.TwoPager
) : ViewPager2.OnPageChangeCallback(){
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // scrolling has come to rest
            0 -> {
                val layoutParams = (binding.contentView as android.view.View).layoutParams as FrameLayout.LayoutParams
                // Page 1 gets a right margin of 8, and any other page gets a left margin of 8. The
                // margin that is not set keeps its previous value.
                when (pageState.element) {
                    1 -> layoutParams.rightMargin = 8
                    else -> layoutParams.leftMargin = 8
                }
                (binding.contentView as android.view.View).layoutParams = layoutParams
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageState.element = position
        val layoutParams = (binding.contentView as android.view.View).layoutParams as FrameLayout.LayoutParams
        // For example, position 0, offset 0.5 and width 400 give 0.5 * 400 - 8 = 192. At position
        // 0 with offset 0 the margin is -8. toInt truncates toward zero.
        layoutParams.leftMargin = (((position + positionOffset) * widthState.element) - 8).toInt()
        (binding.contentView as android.view.View).layoutParams = layoutParams
    }

    override fun onPageSelected(position: Int) {
        // If no listener is set, selecting a page does nothing.
        pager.pageListener?.let { listener ->
            listener(binding.titleText, position)
        }
    }
}
