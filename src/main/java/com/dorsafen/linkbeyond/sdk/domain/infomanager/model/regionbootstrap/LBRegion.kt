/*
 * Holds a region's non-null name and optional image URL as a Java-serializable value.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap

import java.io.Serializable

data class LBRegion(
    val name: String,
    val imageUrl: String?
): Serializable
