/*
 * Declares two event streams, activity messages and activity step updates, plus a logout call that
 * the use cases forward to.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import kotlinx.coroutines.flow.Flow

interface ISseNotificationRepository {
    val activityMessageEvents: Flow<LBActivityMessage>
    val activityUpdateEvents: Flow<LBActivityStep>

    fun logout()
}
