/*
 * Pairs two optional Long values, main and contrast; either may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init

import java.io.Serializable

data class LBColor(
    val main: Long?,
    val contrast: Long?,
) : Serializable
