/*
 * Pairs a required ECScoreType with an optional per-location score and an optional trend.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECTrend
import java.io.Serializable

data class ECScoreInformation(
    val score: ECScoreType,
    val scoreByLocation: Double?,
    val trend: ECTrend?
) : Serializable
