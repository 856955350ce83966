/*
 * Saves the notification token through the global settings repository.
 */
package app.viewmodel

import app.model.NotificationToken

internal suspend fun UserDetailViewModel.saveFcmTokenCoroutine(token: NotificationToken) = globalSettingsRepository.saveUserTokenToDatabase(token)
