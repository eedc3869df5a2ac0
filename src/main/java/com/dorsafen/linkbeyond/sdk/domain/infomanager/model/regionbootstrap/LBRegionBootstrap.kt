/*
 * Pairs an optional Long date with an optional LBRegion, either of which may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap

import java.io.Serializable

data class LBRegionBootstrap(
    val date: Long?,
    val region: LBRegion?
): Serializable
