/*
 * Parses a location's JSON metadata string with Gson into LocationMetadata. It then builds
 * ECLocationMetadata by passing parking type, score and trend to their own mappers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreInformation
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECLocationMetadata
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata.LocationMetadata
import com.google.gson.Gson

import javax.inject.Inject

/**
 * Scales raw scores before use, so a score of 4.5 becomes 45.0.
 */
private const val SCORE_MULTIPLIER = 10

internal class LocationMetadataMapper @Inject constructor(
    private val gson: Gson,
    private val scoreMetadataMapper: ScoreMetadataMapper,
    private val parkingTypeMapper: ParkingTypeMapper,
    private val trendMapper: TrendMapper
) {

    fun mapToLocationMetadata(metadata: String?): ECLocationMetadata? {
        // A null metadata string returns null without parsing, while malformed JSON makes Gson
        // throw.
        return metadata?.let { metadataToParse ->
            val locationMetadata = gson.fromJson(metadataToParse, LocationMetadata::class.java)

            // A missing score object propagates null through the safe calls, giving score None and
            // null trend. scoreByLocation is scaled but not formatted.
            ECLocationMetadata(
                parkingType = parkingTypeMapper.map(locationMetadata.parkingType),
                scoreInformation = ECScoreInformation(
                    score = scoreMetadataMapper.mapToFormattedScore(locationMetadata.score?.score?.times(SCORE_MULTIPLIER)),
                    scoreByLocation = locationMetadata.score?.scoreByLocation?.times(SCORE_MULTIPLIER),
                    trend = trendMapper.map(locationMetadata.score?.trend)
                )
            )
        }
    }
}
