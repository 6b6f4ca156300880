/*
 * Paging adapter for the vouch history list, mixing date header rows with vouch entry rows.
 * getItemViewType returns 0 for Header items and 1 otherwise. onCreateViewHolder picks the
 * matching holder, and onBindViewHolder casts the item to Header or Entry according to the
 * holder's type. Entries show the borrower's initials, a status sentence, the formatted creation
 * date and a coloured status label, and the details button gets a VouchDetailsClickListener built
 * from the adapter and the entry.
 */
package app.vouch.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.formatDate
import app.util2.parseDate
import com.miverix.cashpally.R
import app.loan2.ResponseVouchHistory.Vouch
import app.databinding.ItemVouchHistoryBinding
import app.onboarding.RequestDateBinding as TimeItemBinding
import androidx.paging.PagingDataAdapter

/**
 * onItemClick receives a Vouch. Binding passes the adapter itself to VouchDetailsClickListener,
 * not this callback directly.
 */
class VouchHistoryAdapter(
    val onItemClick: (Vouch) -> Unit
) : PagingDataAdapter<VouchHistoryItem, RecyclerView.ViewHolder>(VouchHistoryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any non-zero type gets a vouch holder; only type 0 gets a header holder.
        return if (viewType != 0) VouchViewHolder(
            ItemVouchHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else TimeViewHolder(
            TimeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is TimeViewHolder) {
            // Header holders are created only for type 0, which getItemViewType gives only to
            // Header items, so this cast matches.
            holder.binding.dateText.text = (data as VouchHistoryItem.Header).text
        } else if (holder is VouchViewHolder) {
            val data = data as VouchHistoryItem.Entry
            val binding = holder.binding
            val vouch = data.vouch
            // Takes the first two characters of the full name, so "Jane Doe" gives "Ja". A name
            // shorter than two characters throws here.
            binding.profileInitials.text = vouch.borrowerFullname.substring(0, 2)
            // Status strings are matched exactly: "vouched" and "cancelled" get their own
            // sentences, while "pending" and any other value fall to the generic one.
            binding.vouchSummary.text = if (vouch.status == "vouched") {
                "You successfully vouched for ${vouch.borrowerFullname}"
            } else if (vouch.status == "cancelled") {
                "Your vouch for ${vouch.borrowerFullname} has is cancelled"
            } else {
                "You've vouched for ${vouch.borrowerFullname}"
            }
            binding.vouchDate.text = vouch.createdAt.parseDate().formatDate()

            binding.vouchStatus.setTextColor(
                with(binding.root.context) {
                    // An unknown status still renders, in grey, with its raw value as the label
                    // text.
                    when (vouch.status) {
                        "pending" -> ContextCompat.getColor(this, R.color.cashpally_gold)
                        "vouched" -> ContextCompat.getColor(this, R.color.cashpally_green)
                        "cancelled" -> ContextCompat.getColor(this, R.color.cashpally_red)
                        else -> ContextCompat.getColor(this, R.color.grey_500)
                    }
                }
            )
            binding.vouchStatus.text = vouch.status

            // A new listener is set on every bind, so a recycled row never keeps the previous
            // entry's listener.
            binding.btnDetails.setOnClickListener(VouchDetailsClickListener(this, data))
        }
    }

    inner class VouchViewHolder(val binding: ItemVouchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TimeViewHolder(val binding: TimeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 0 is a time header, 1 is a vouch entry
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) !is VouchHistoryItem.Header) 1 else 0
    }

    object VouchHistoryDiffCallback : DiffUtil.ItemCallback<VouchHistoryItem>() {
        /**
         * Items count as the same only when fully equal, and only then are contents compared by
         * id. Any changed item is therefore handled as a removal plus an insertion rather than a
         * rebind.
         */
        override fun areItemsTheSame(oldItem: VouchHistoryItem, newItem: VouchHistoryItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VouchHistoryItem, newItem: VouchHistoryItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
