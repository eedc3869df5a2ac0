/*
 * Hands out the repository's navigation links stream unchanged.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNotificationLinksUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {
    /**
     * No flowOn is applied, so the stream's upstream runs in the collector's context unless the
     * repository moves it itself.
     */
    fun execute(): Flow<NavigationLinksModel> {
        return notificationsRepository.navigationLinks
    }
}
