/*
 * Holds the single LBVoiceConfig in VoiceDao, mapped to and from a Room entity; reads and writes
 * both use the constant key "FIXED_ID", and delete clears through deleteAll.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VoiceDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBVoice
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToVoiceRoomEntity

internal class VoiceConfigurationDatabaseProvider(private val voiceDao: VoiceDao) {

    suspend fun get(): LBVoiceConfig? {
        return voiceDao.get("FIXED_ID")?.mapToLBVoice()
    }

    suspend fun save(voiceConfig: LBVoiceConfig) {
        // Passing the same key that get reads keeps the saved row findable by get.
        voiceDao.insert(
            voiceConfig.mapToVoiceRoomEntity("FIXED_ID")
        )
    }

    suspend fun delete() {
        voiceDao.deleteAll()
    }
}
