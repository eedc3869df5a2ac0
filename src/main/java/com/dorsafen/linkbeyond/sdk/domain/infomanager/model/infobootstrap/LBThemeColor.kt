/*
 * Holds the primary, secondary and disabled colors of a theme; any may be null, so callers check
 * each.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBColor
import java.io.Serializable

data class LBThemeColor(
    val primaryColor: LBColor?,
    val secondaryColor: LBColor?,
    val disableColor: LBColor?,
) : Serializable
