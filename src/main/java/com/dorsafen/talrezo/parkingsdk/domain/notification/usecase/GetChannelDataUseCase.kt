/*
 * Passes the repository's channel data flow through unchanged, so callers receive its nullable
 * values as they are emitted.
 */
package com.dorsafen.talrezo.parkingsdk.domain.notification.usecase

import com.dorsafen.talrezo.parkingsdk.domain.notification.repository.INotificationsRepository
import javax.inject.Inject

class GetChannelDataUseCase @Inject constructor(
    private val pushRepository: INotificationsRepository
) {

    fun execute() = pushRepository.getChannelData()
}
