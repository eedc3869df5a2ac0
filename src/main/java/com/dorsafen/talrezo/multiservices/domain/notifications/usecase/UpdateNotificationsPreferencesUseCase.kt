/*
 * Passes a preference model to the repository's update call and returns the repository's Unit flow
 * untouched.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdateNotificationsPreferencesUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {
    /**
     * No dispatcher is applied, so whatever the repository does behind this flow runs in the
     * collector's context unless it switches itself.
     */
    fun execute(notificationsPreferenceModel: NotificationsPreferenceModel): Flow<Unit> {
        return notificationsRepository.updateNotificationsPreferences(notificationsPreferenceModel)
    }
}
