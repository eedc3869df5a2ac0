/*
 * Holds a nullable gui flag and icon URL for a filter button.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import java.io.Serializable

data class LBFilterButton(
    val gui: Boolean?,
    val iconUrl: String?
): Serializable
