/*
 * Returns the repository's navigation link flow unchanged, and each call to execute asks the
 * repository for that flow again.
 */
package com.dorsafen.talrezo.parkingsdk.domain.notification.usecase

import com.dorsafen.talrezo.parkingsdk.domain.notification.repository.INotificationsRepository
import javax.inject.Inject

class GetNavigationLinkUseCase @Inject constructor(
    private val notificationsRepository: INotificationsRepository
) {

    fun execute() = notificationsRepository.getNavigationLink()
}
