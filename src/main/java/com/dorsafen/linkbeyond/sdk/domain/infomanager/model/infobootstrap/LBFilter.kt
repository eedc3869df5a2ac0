/*
 * Bundles an optional list of filter items with an optional maxOptions count.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBFilter(
    val filterItemList: List<LBFilterItem>?,
    val maxOptions: Int?
): Serializable
