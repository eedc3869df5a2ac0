/*
 * Holds four optional Long timestamps, each null by default, in a mutable Serializable data class.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.model

import java.io.Serializable

data class LBBootstrapConfiguration(
    var lastAppDate: Long? = null,
    var lastMessageDate: Long? = null,
    var lastLabelDate: Long? = null,
    var lastRegionDate: Long? = null,
): Serializable
