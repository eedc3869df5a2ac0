/*
 * Measures straight-line distance from a user position to location features and sorts location
 * lists by it. It builds an Android Location for each end so that distanceTo does the maths, and
 * getName reads the feature's name property.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.extension

import android.location.Location
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

fun List<LocationModel>.sortByDistance(
	userLatitude: Double?,
	userLongitude: Double?
): List<LocationModel> {
	// sortedBy is stable and puts null keys first. If either user coordinate is null, every key is
	// null and the input order stays as it was.
	return this.sortedBy {
		it.feature.calculateDistanceRelativeToCoordinates(userLatitude, userLongitude)
	}
}

fun Feature?.calculateDistanceRelativeToCoordinates(
	userLatitude: Double?,
	userLongitude: Double?
): Float? {

	val userLocation = userLatitude?.let { latitude ->
		userLongitude?.let { longitude ->
			Location(USER_LOCATION_PROVIDER)
				.also {
					it.latitude = latitude
					it.longitude = longitude
				}
		}
	}

	val destinationLocation = this?.let { location ->
		Location(DESTINATION_LOCATION_PROVIDER)
			.also {
				it.latitude = (location.geometry() as Point).latitude()
				it.longitude = (location.geometry() as Point).longitude()
			}
	}

	return destinationLocation?.let { userLocation?.distanceTo(it) }
}

fun Feature.getName(): String? = this.getStringProperty(NAME)

private const val NAME = "name"
private const val USER_LOCATION_PROVIDER = "userLocation"
private const val DESTINATION_LOCATION_PROVIDER = "destinationLocationProvider"
