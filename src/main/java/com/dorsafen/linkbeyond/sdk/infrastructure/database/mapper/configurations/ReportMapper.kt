/*
 * Copies a report's availability and email between its Room entity and domain model; the id is
 * supplied when storing and dropped when reading back.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ReportRoomEntity

fun ReportRoomEntity.mapToLBReport() : LBReport =
    LBReport(availability, email)

fun LBReport.mapToReportRoomEntity(id: String) : ReportRoomEntity =
    ReportRoomEntity(id, availability, email)
