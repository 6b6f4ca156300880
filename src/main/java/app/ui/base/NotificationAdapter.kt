/*
 * Renders a mixed list of date headers and notification rows in a RecyclerView. The view type
 * chosen in getItemViewType decides which holder is created, and onBindViewHolder relies on that
 * pairing to cast each item to the matching subtype. Callers replace the items list whole and must
 * notify the adapter themselves, since assigning the list triggers no refresh.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.ext.hideView
import app.onboarding.OkayDialogBinding
import app.onboarding.RequestDateBinding
import app.requests.RequestListItem

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this does not refresh the view, so a notify call must follow each assignment.
     */
    var items: List<RequestListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a DateHeader gets type 1 and is later cast to RequestsItem, so the
        // list may hold only these two kinds.
        return if (items[position] is RequestListItem.DateHeader) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = RequestDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            TimeViewHolder(binding)
        } else {
            val binding = OkayDialogBinding.inflateVouchRequest(
                LayoutInflater.from(parent.context),
                parent, false
            )
            RequestViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TimeViewHolder -> {
                val itemBinding = holder.binding
                itemBinding.dateText.text = (item as RequestListItem.DateHeader).time
            }

            is RequestViewHolder -> {
                val itemBinding = holder.binding
                val res = (item as RequestListItem.RequestsItem).responseNotifications
                itemBinding.contentText.hideView()
                // Shows at most the first two characters of the notifier, so shorter
                // names are shown whole.
                (itemBinding.titleText as TextView).text = res.notifier.take(2)
                (itemBinding.okayButton as TextView).text = res.message
            }
        }
    }

    inner class TimeViewHolder(val binding: RequestDateBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class RequestViewHolder(val binding: OkayDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

}
