/*
 * Parses a JSON string into LocationMetadata with the injected Gson instance.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper

import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.LocationMetadata
import com.google.gson.Gson
import javax.inject.Inject

class LocationMetadataMapper @Inject constructor(
    private val gson: Gson
) {
    fun mapToLocationMetadata(json: String): LocationMetadata {
        // Fields missing from the JSON stay null, and malformed JSON makes Gson throw.
        return gson.fromJson(json, LocationMetadata::class.java)
    }
}
