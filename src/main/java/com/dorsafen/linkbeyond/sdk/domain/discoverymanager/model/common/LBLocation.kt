/*
 * Describes one location by identity, naming, address, availability, GeoJSON coordinate, zone, and
 * enum-typed shape, type and source.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationShape
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationSource
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBLocationType
import java.io.Serializable

/**
 * Every property is nullable, so partial records still construct; data-class equality compares all
 * sixteen fields, and Java serialization fails unless the non-null nested objects are also
 * serializable.
 */
data class LBLocation(
    val id: String?,
    val code: String?,
    val name: String?,
    val voiceName: String?,
    val description: String?,
    val image: String?,
    val address: LBAddress?,
    val availability: LBAvailability?,
    val metadata: String?,
    val coordinate: ILBGeoJson?,
    val shape: LBLocationShape?,
    val type: LBLocationType?,
    val source: LBLocationSource?,
    val parentShape: LBLocationShape?,
    val zone: LBZone?,
    val member: Boolean?,
): Serializable
