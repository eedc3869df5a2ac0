/*
 * Returns the repository's navigation links Flow unchanged.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.usecase

import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.repository.IPushNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNavigationLinksUseCase @Inject constructor(
    private val pushRepository: IPushNotificationRepository,
) {
    fun execute(): Flow<NavigationLinksModel> {
        // There is no dispatcher switch, so the upstream work runs in the collector's context.
        return pushRepository.getNavigationLinks()
    }
}
