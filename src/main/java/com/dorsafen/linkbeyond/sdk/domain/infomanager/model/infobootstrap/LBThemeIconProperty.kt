/*
 * Per-property icon values for accessible and not-accessible states; every field is non-null.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBThemeIconProperty(
    val propertyId: String,
    val accessible: String,
    val notAccessible: String,
) : Serializable
