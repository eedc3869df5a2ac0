/*
 * Reads typed values out of a Mapbox Feature's JSON properties. Each accessor goes through the
 * generic getProperty, which passes the raw element to a conversion lambda. That element is null
 * when the key is absent, so missing keys give null or an empty list.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

fun Feature.getCoordinates() = geometry() as? Point

fun <T> Feature.getProperty(
    propertyKey: String,
    mapper: (element: JsonElement?) -> T
): T {
    return mapper(getProperty(propertyKey))
}

fun Feature.getOffers(): List<Offers> = getProperty("offers") { element ->
    element?.asJsonArray?.map {
        val jsonObject = it as JsonObject
        val publisherId = jsonObject["publisherId"].asString
        val linkLocationId = jsonObject["linkLocationId"].asString
        Offers(
            publisherId,
            linkLocationId
        )
    } ?: emptyList()
}

fun Feature.getName() = getProperty("name") { element -> element?.asString }

fun Feature.getLocationId() = getProperty("locationId") { element -> element?.asString }

/**
 * Reads the same key as getLocationId and keeps only the text after the last dash as an integer.
 * "A-7-42" gives 42, a non-numeric tail gives null, and a value with no dash is parsed whole.
 */
fun Feature.getServiceResourceId() =
    getProperty("locationId") { element ->
        element?.asString?.split("-")?.last()?.toIntOrNull()
    }

fun Feature.getServiceTypeId() = getProperty("serviceTypeId") { element -> element?.asInt }
