/*
 * Serializable pair of begin and end dates, either of which may be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable
import java.util.Date

public data class SessionPredictionModel(
    val beginDateTime: Date?,
    val endDateTime: Date?
) : Serializable
