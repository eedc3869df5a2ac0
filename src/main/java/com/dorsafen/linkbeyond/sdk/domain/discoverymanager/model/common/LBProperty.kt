/*
 * Pairs an optional property identifier with a required string value, and is serializable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBPropertyIdentifier
import java.io.Serializable

data class LBProperty(
    val identifier: LBPropertyIdentifier?,
    val value: String
) : Serializable
