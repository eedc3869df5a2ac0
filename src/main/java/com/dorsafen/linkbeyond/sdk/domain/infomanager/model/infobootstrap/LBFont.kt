/*
 * Pairs two optional font strings, primary and secondary, in one serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBFont(
    val primary: String?,
    val secondary: String?
): Serializable
