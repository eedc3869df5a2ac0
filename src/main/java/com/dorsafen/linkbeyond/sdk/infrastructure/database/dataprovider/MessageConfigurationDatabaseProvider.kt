/*
 * Keeps one LBMessage in the database through MessageDao, converting to a Room entity on save and
 * back on get. The constant "FIXED_ID" key links the two calls, so a later get finds what save
 * stored.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MessageDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBMessage
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToMessageRoomEntity

internal class MessageConfigurationDatabaseProvider(
    private val messageDao: MessageDao,
) {
    /**
     * Returns null if the DAO has nothing under the key, because ?. then skips conversion.
     */
    suspend fun get(): LBMessage? = messageDao.get(
        "FIXED_ID",
    )?.mapToLBMessage()

    suspend fun save(message: LBMessage) {
        messageDao.insert(message.mapToMessageRoomEntity("FIXED_ID"))
    }

    /**
     * Takes no key, unlike get and save.
     */
    suspend fun delete() {
        messageDao.deleteAll()
    }
}
