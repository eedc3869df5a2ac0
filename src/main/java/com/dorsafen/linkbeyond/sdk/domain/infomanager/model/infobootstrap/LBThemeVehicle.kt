/*
 * Vehicle settings for a theme: display permission, home image URL and an input flag, all
 * nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission
import java.io.Serializable

data class LBThemeVehicle(
    val display: LBDisplayPermission?,
    val imageHomeUrl: String?,
    val input: Boolean?,
) : Serializable
