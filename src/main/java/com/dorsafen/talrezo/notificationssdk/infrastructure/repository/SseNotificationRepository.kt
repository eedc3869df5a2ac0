/*
 * Exposes activity step updates and activity messages as Flows from their two event data
 * providers. Each stream replaces any upstream error with its own domain exception. On logout it
 * disconnects the server-sent events through ServerSentEventService. That service is held as a
 * Dagger Lazy, so it is created only the first time logout runs.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.notificationssdk.domain.exception.SSEMessagesConnectionNotEstablishedException
import com.dorsafen.talrezo.notificationssdk.domain.exception.SSEUpdatesConnectionNotEstablishedException
import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityMessageEventDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityUpdateEventDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class SseNotificationRepository @Inject constructor(
    private val activityUpdateEventDataProvider: ActivityUpdateEventDataProvider,
    private val activityMessageEventDataProvider: ActivityMessageEventDataProvider,
    private val serverSentEventService: Lazy<ServerSentEventService>,
) : ISseNotificationRepository {

    /**
     * This is a getter, so each read calls getEventFlow again. catch swaps any upstream failure
     * for SSEUpdatesConnectionNotEstablishedException and drops the original cause. Exceptions
     * thrown by downstream collectors pass through it.
     */
    override val activityUpdateEvents: Flow<LBActivityStep> get() =
        activityUpdateEventDataProvider.getEventFlow()
            .catch { throw SSEUpdatesConnectionNotEstablishedException() }

    /**
     * Follows the same pattern as the update stream, with a separate exception so callers can tell
     * which stream failed.
     */
    override val activityMessageEvents: Flow<LBActivityMessage> get() =
        activityMessageEventDataProvider.getEventFlow()
            .catch { throw SSEMessagesConnectionNotEstablishedException() }

    override fun logout() {
        // The first call here creates the lazy service, and later logouts reuse it.
        serverSentEventService.get().disconnectAllEvents()
    }
}
