/*
 * Bottom sheet that shows the notification list. setupViews attaches the adapter and close button,
 * then collects the view model's state while the view is at least started, pushing loading and
 * list changes into the views. A null field in an event leaves the matching views as they are.
 */
package app.ui.base

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.miverix.dashboard.notifications.NotificationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.onboarding.SheetNotificationsBinding

class NotificationSheet : HiltBaseFragment<SheetNotificationsBinding>() {

    override fun getLayoutId(): Int = 3
    private val viewModel: NotificationViewModel by viewModels()
    private val adapter = NotificationAdapter()

    override fun createBinding(): SheetNotificationsBinding {
        return SheetNotificationsBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        val binding = binding as SheetNotificationsBinding
        binding.listNoti.adapter = adapter
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        val state = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle: it stops when the view stops and starts
            // again from the state flow on the next start.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older event if a newer one arrives first.
                state.collectLatest { event ->
                    println("State: ${event.content}")
                    val notificationState = event.content
                    notificationState.loading?.let { loading ->
                        (binding as SheetNotificationsBinding).loading.isVisible = loading
                    }
                    notificationState.notification?.let { notifications ->
                        println("List: ${notifications.size}")
                        adapter.items = notifications
                        // The whole list is replaced, so a full refresh is used; an empty list
                        // shows the no-item layout and hides the list.
                        adapter.notifyDataSetChanged()
                        (binding as SheetNotificationsBinding).layNoItem.isVisible = notifications.isEmpty()
                        (binding as SheetNotificationsBinding).listNoti.isVisible = notifications.isNotEmpty()
                    }
                }
            }
        }
    }

    override fun onSheetStateChanged(newState: Int) = Unit

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
