/*
 * Describes a function button: a required name, with optional image URL, LBFunctionButtonType and
 * target URL.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBFunctionButtonType

data class FunctionButtonRoomEntity(
    val name: String,
    val imageUrl: String?,
    val type: LBFunctionButtonType?,
    val url: String?
)
