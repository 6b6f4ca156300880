/*
 * Asks the notifier use case's loan repository to refresh notifications; the cast throws unless
 * that repository is a LoanApiService.
 */
package app.ui.base

import com.miverix.dashboard.notifications.NotificationViewModel
import app.loan.LoanApiService

class RefreshNotificationsCoroutine(private val viewModel: NotificationViewModel) {

    suspend operator fun invoke() {
        val notifier = viewModel.notifierUseCase
        val loanApi = (notifier.loanRepo as LoanApiService)
        loanApi.refreshNotifications()
    }
}
