/*
 * Parses a service's JSON metadata string with Gson into ServiceMetadata. It builds
 * ECServiceMetadata holding only score information, scaled and formatted the same way as location
 * scores.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreInformation
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECServiceMetadata
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata.ServiceMetadata
import com.google.gson.Gson

import javax.inject.Inject

/**
 * This constant is private to the file and separate from the multiplier in LocationMetadataMapper,
 * so changing one leaves the two score scales different.
 */
private const val SCORE_MULTIPLIER = 10

internal class ServiceMetadataMapper @Inject constructor(
    private val gson: Gson,
    private val scoreMetadataMapper: ScoreMetadataMapper,
    private val trendMapper: TrendMapper
) {

    fun mapToServiceMetadata(metadata: String?): ECServiceMetadata? {
        return metadata?.let { metadataToParse ->
            val serviceMetadata = gson.fromJson(metadataToParse, ServiceMetadata::class.java)

            // A null scoreInformation makes score None, scoreByLocation null and trend null. A
            // score of 4.0 becomes Value(40.0).
            ECServiceMetadata(
                scoreInformation = ECScoreInformation(
                    score = scoreMetadataMapper.mapToFormattedScore(serviceMetadata.scoreInformation?.score?.times(SCORE_MULTIPLIER)),
                    scoreByLocation = serviceMetadata.scoreInformation?.scoreByLocation?.times(SCORE_MULTIPLIER),
                    trend = trendMapper.map(serviceMetadata.scoreInformation?.trend)
                )
            )
        }
    }
}
