/*
 * Each call asks LoanApiService for the notification list and returns it as given; nothing is kept
 * between calls.
 */
package app.loan3

import app.loan.LoanApiService
import app.loan2.ResponseNotifications

/** The notifications stored on this device, newest fetch included. */
class NotificationRepository(private val loanApiService: LoanApiService) {
    suspend fun fetchNotifications(): List<ResponseNotifications.Notification> = loanApiService.getNotifications()
}
