/*
 * Persists one LBReport through ReportDao, mapping it to a Room entity on save and back on get.
 * Both methods use the constant "FIXED_ID" key, so only that one key is written and read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ReportDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBReport
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToReportRoomEntity

internal class ReportConfigurationDatabaseProvider(
    private val reportDao: ReportDao,
) {
    /**
     * Returns null when the DAO finds nothing for the key, since ?. skips the mapping.
     */
    suspend fun get(): LBReport? = reportDao.get(
        "FIXED_ID",
    )?.mapToLBReport()

    suspend fun save(report: LBReport) {
        reportDao.insert(report.mapToReportRoomEntity("FIXED_ID"))
    }

    /**
     * Calls deleteAll without a key, unlike get and save.
     */
    suspend fun delete() {
        reportDao.deleteAll()
    }
}
