/*
 * Describes a service by an Int name and a required group string, with optional availability,
 * metadata and list of variants.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECServiceMetadata
import java.io.Serializable

data class ECService(
    val name: Int,
    val availability: ECAvailability?,
    val group: String,
    val metadata: ECServiceMetadata?,
    val variantList: List<ECVariant>?
) : Serializable
