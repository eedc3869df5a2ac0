/*
 * Serializable value pairing a duration with a cost for extending a session.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

data class ExtendSessionRequestModel(
    val duration: Long,
    val cost: Double
) : Serializable
