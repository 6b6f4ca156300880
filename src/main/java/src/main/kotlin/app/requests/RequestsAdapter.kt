/*
 * RecyclerView adapter for a flat list of date headers and request rows. Assigning items copies
 * them into the adapter's own list and redraws everything. getItemViewType maps headers to 0 and
 * all other items to 1, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder fills it by casting the item back to its kind. Clicking a row's okay button
 * passes that row's notification to onItemClick.
 */
package app.requests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.loan2.ResponseNotifications
import app.onboarding.OkayDialogBinding
import app.onboarding.RequestDateBinding

class RequestsAdapter constructor(
        @JvmField val onItemClick: (ResponseNotifications.Notification) -> Unit
):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The setter keeps the same list instance and replaces its contents, then redraws every
         * row, because notifyDataSetChanged carries no per-item change information.
         */
        var items: MutableList<RequestListItem> = arrayListOf()
                set(onItem) {
                        field.clear()
                        field.addAll(onItem)
                        notifyDataSetChanged()
                }

        class DateViewHolder(val binding: RequestDateBinding): ViewHolder(binding.rootView)
        class RequestViewHolder(val binding: OkayDialogBinding): ViewHolder(binding.root) {
                companion object {
                        const val viewType = 0
                }
        }

        override fun getItemCount(): Int = items.size

        /**
         * These codes must agree with onCreateViewHolder, where 0 builds a DateViewHolder and any
         * other value builds a RequestViewHolder.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
                is RequestListItem.DateHeader -> 0
                else -> 1
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val currentItem = items[position]
                // The casts hold because each holder was created for the view type of the item at
                // this position.
                when (holder) {
                        is DateViewHolder -> holder.binding.dateText.text =
                                (currentItem as RequestListItem.DateHeader).time

                        is RequestViewHolder -> holder.binding.run {
                                val requestItem = currentItem as RequestListItem.RequestsItem
                                // Shows up to the first two characters; a shorter role is shown
                                // whole.
                                (titleText as android.widget.TextView).text = requestItem.item.message.take(2)
                                contentText.text = requestItem.item.message
                                (okayButton as android.view.View).setOnClickListener {
                                        onItemClick(requestItem.item)
                                }
                        }
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Any code other than 0 falls to the request row branch.
                return when(viewType){
                        0 -> {
                                val binding = RequestDateBinding.inflate(
                                        LayoutInflater.from(parent.context),
                                        parent,
                                        false
                                )
                                DateViewHolder(binding)
                        }
                        else -> {
                                val binding = OkayDialogBinding.inflateVouchRequest(
                                        LayoutInflater.from(parent.context),
                                        parent,
                                        false
                                )

                                RequestViewHolder(binding)

                        }
                }
        }
}
