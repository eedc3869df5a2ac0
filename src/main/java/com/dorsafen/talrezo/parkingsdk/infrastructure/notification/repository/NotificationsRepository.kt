/*
 * Narrows the push module's shared notification streams to their parking part for the parking
 * domain. The data provider supplies the full streams, and each method here maps every emitted
 * model to its parking field.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.notification.repository

import com.dorsafen.talrezo.notificationssdk.domain.push.model.ChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import com.dorsafen.talrezo.parkingsdk.domain.notification.repository.INotificationsRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.notification.provider.NotificationsDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class NotificationsRepository @Inject constructor(
    private val notificationsDataProvider: NotificationsDataProvider
) : INotificationsRepository {

    /**
     * A null parking field is emitted as null, not skipped, so collectors see every upstream
     * emission and must handle null.
     */
    override fun getNavigationLink(): Flow<ParkingNavigationLinkModel?> =
        notificationsDataProvider.navigationLinks.map { it.parking }

    /**
     * Follows the same mapping as the navigation link: each channel-data emission becomes its
     * parking part, which may be null.
     */
    override fun getChannelData(): Flow<ChannelDataModel?> =
        notificationsDataProvider.channelData.map { it.parking }
}
