/*
 * Serializable holder pairing optional service data with an optional charge-options attachment
 * string.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

data class LBUserActivityStep(
    val serviceData: LBServiceData?,
    val chargeOptionsAttachment: String?
): Serializable
