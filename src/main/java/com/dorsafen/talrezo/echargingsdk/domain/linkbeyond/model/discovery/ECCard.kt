/*
 * Bundles ids, operator and location into one serializable card; only the services list may be
 * null.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import java.io.Serializable

data class ECCard(
    val locationId: String,
    val serviceTypeId: Int,
    val offerId: String,
    val cardId: String,
    val operator: ECOperator,
    val location: ECLocation,
    val services: List<ECService>?
) : Serializable
