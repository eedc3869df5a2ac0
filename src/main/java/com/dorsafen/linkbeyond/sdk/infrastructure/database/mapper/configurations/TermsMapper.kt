/*
 * Copies the usage and privacy URLs between the terms Room entity and domain model; the id is
 * supplied when storing and dropped when reading back.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TermsRoomEntity

fun TermsRoomEntity.mapToLBTerms() : LBTerms =
    LBTerms(usageUrl, privacyUrl)

fun LBTerms.mapToTermsRoomEntity(id: String) : TermsRoomEntity =
    TermsRoomEntity(id, usageUrl, privacyUrl)
