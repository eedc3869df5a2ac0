/*
 * Reads notification preferences by passing the caller's cache mode through to the repository and
 * returning its flow as is.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNotificationsPreferencesUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {
    /**
     * Unlike the activity and push registration use cases, no dispatcher is applied here, so the
     * repository's flow runs in the collector's context.
     */
    fun execute(cacheMode: CacheMode): Flow<NotificationsPreferenceModel> {
        return notificationsRepository.getNotificationsPreferences(cacheMode)
    }
}
