/*
 * Describes one filter item; id, name and voiceName are required, the rest optional.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBFilterItem(
    val id: String,
    val name: String,
    val voiceName: String,
    val filterButton: LBFilterButton?,
    val propertyList: List<String>?,
    val typeList: List<String>?
): Serializable
