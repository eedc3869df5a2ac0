/*
 * Serializable pairing of a required publisher string with a location id.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.nearme

import java.io.Serializable

data class ECNearMePublisher(
    val publisher: String,
    val locationId: String
) : Serializable
