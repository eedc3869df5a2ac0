/*
 * Bundles a time-validity rule as one serializable value: a Long duration plus start, end,
 * granularity and criteria settings and a cutoff string.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityCriteria
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityEnd
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityGranularity
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityStart
import java.io.Serializable

/**
 * Every field is non-null, so callers must supply all six; cutoff is stored as raw text with no
 * parsing or checking here.
 */
data class LBTimeValidity(
    val duration: Long,
    val start: LBTimeValidityStart,
    val end: LBTimeValidityEnd,
    val granularity: LBTimeValidityGranularity,
    val cutoff: String,
    val criteria: LBTimeValidityCriteria
) : Serializable
