/*
 * Binds each OnBoardingItem to an inflated slide holder by position; the item count is the list's
 * size.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miverix.cashpally.R

/** The intro's pages: one slide (picture and line) per item. */
class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.SlideHolder>() {
    /**
     * Replaced as a whole by SlidesObserver, which then calls notifyDataSetChanged; assigning it
     * alone does not redraw the pager.
     */
    @JvmField
    var items: List<OnBoardingItem> = emptyList()

    class SlideHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.slide_image)
        val title: TextView = view.findViewById(R.id.slide_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.image.setImageResource(items[position].image)
        holder.title.text = items[position].title
    }

    override fun getItemCount() = items.size
}
