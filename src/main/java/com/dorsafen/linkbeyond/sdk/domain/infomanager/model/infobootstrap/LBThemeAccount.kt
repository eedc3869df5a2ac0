/*
 * Account settings for a theme: a display permission and a home image URL, both optional.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission
import java.io.Serializable

data class LBThemeAccount(
    val display: LBDisplayPermission?,
    val imageHomeUrl: String?,
) : Serializable
