/*
 * Carries one location's detail for display: a required name and store flag, with every other
 * field, coordinates included, nullable when absent.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import java.io.Serializable

/**
 * Java serialization of an instance also needs the nested details object to be serializable.
 */
data class FeatureDetailModel(
    val name: String,
    val description: String?,
    val address: String?,
    val schedule: String?,
    val latitude: Double?,
    val longitude: Double?,
    val instructionsTitle: String?,
    val instructions: List<String>?,
    val isVVStore: Boolean,
    val storeBookingId: String?,
    val additionalInfo: List<String>?,
    val details: LocationDetailsModel?
) : Serializable
