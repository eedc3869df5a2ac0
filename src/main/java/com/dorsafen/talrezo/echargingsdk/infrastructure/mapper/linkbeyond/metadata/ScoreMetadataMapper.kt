/*
 * Classifies a scaled score into ECScoreType. Null becomes None, exactly 0.0 becomes Empty, and
 * any other value, negatives included, becomes Value.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreType

import javax.inject.Inject

internal class ScoreMetadataMapper @Inject constructor() {
    fun mapToFormattedScore(score: Double?): ECScoreType {
        return when (score) {
            null -> ECScoreType.None
            0.0 -> ECScoreType.Empty
            else -> ECScoreType.Value(score = score)
        }
    }
}
