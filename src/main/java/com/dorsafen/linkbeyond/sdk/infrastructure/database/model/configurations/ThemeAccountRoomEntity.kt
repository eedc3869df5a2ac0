/*
 * Pairs a nullable LBDisplayPermission value with a nullable home image URL string.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission

data class ThemeAccountRoomEntity(
    val display: LBDisplayPermission?,

    val imageHomeUrl: String?
)
