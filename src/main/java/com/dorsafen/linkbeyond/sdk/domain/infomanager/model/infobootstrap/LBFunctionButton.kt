/*
 * Describes a function button whose name is required while imageUrl, type and url may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBFunctionButtonType
import java.io.Serializable

data class LBFunctionButton(
    val name: String,
    val imageUrl: String?,
    val type: LBFunctionButtonType?,
    val url: String?
): Serializable
