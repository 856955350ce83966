package app.viewmodel

import app.model.UserNotificationsEdit

/**
 * Suspends until the repository call returns, so the caller supplies the coroutine scope.
 */
suspend fun HomeViewModel.updateNotificationSeen(notification: UserNotificationsEdit) {
    userDetailsRepository.updateUserNotificationSeenStatus(notification)
}
