/*
 * Maps a trend name to ECTrend via valueOf, returning null for a null name without any lookup.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECTrend

import javax.inject.Inject

internal class TrendMapper @Inject constructor() {
    fun map(trend: String?): ECTrend? {
        return trend?.let { ECTrend.valueOf(it) }
    }
}
