/*
 * Reads, writes and clears one LBLabel through LabelDao, mapping to and from its Room entity. Both
 * get and save pass the same "FIXED_ID" key, so get looks up the key that save writes under.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LabelDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBLabel
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLabelRoomEntity

internal class LabelConfigurationDatabaseProvider(
    private val labelDao: LabelDao,
) {
    /**
     * Yields null when the DAO returns null for the key, because ?. then skips mapLBLabel
     * conversion.
     */
    suspend fun get(): LBLabel? = labelDao.get(
        "FIXED_ID",
    )?.mapToLBLabel()

    suspend fun save(label: LBLabel) {
        labelDao.insert(label.mapToLabelRoomEntity("FIXED_ID"))
    }

    /**
     * Unlike get and save, it passes no key to the DAO.
     */
    suspend fun delete() {
        labelDao.deleteAll()
    }
}
