/*
 * Persists one LBTutorial via TutorialDao, converting to and from its Room entity; save and get
 * share the constant key "FIXED_ID", so get finds what save wrote.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TutorialDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBTutorial
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToTutorialRoomEntity

internal class TutorialConfigurationDatabaseProvider(private val tutorialDao: TutorialDao) {

    suspend fun get(): LBTutorial? {
        return tutorialDao.get("FIXED_ID")?.mapToLBTutorial()
    }

    suspend fun save(tutorial: LBTutorial) {
        tutorialDao.insert(tutorial.mapToTutorialRoomEntity("FIXED_ID"))
    }

    /**
     * Calls deleteAll rather than removing only the "FIXED_ID" row.
     */
    suspend fun delete() {
        tutorialDao.deleteAll()
    }
}
