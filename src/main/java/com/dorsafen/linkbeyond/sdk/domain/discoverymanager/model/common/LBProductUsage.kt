/*
 * Serializable usage settings for a product: a count plus immediate, deferred and criteria enum
 * values, each nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageCriteria
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageDeferred
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageImmediate
import java.io.Serializable

/**
 * Equality and hashCode cover all four fields, nulls included.
 */
data class LBProductUsage(
    val number: Int?,
    val immediate: LBProductUsageImmediate?,
    val deferred: LBProductUsageDeferred?,
    val criteria: LBProductUsageCriteria?
) : Serializable
