/*
 * A variant as listed in ECService, identified by its code string, with optional metadata and a
 * required ECPrice.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECVariantMetadata
import java.io.Serializable

data class ECVariant(
    val code: String,
    val metadata: ECVariantMetadata?,
    val price: ECPrice
) : Serializable
