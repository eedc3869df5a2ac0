/*
 * Turns a map coordinate, or the camera center when none is given, into a rendered-feature query
 * at that screen pixel, and reads feature properties from the result. queryFeature is the shared
 * path: it converts the coordinate to a pixel, queries every layer (both query options null), and
 * passes the unwrapped features to a callback. The more specific queries pick the first matching
 * feature and read its JSON properties through null-tolerant helpers. Every result arrives
 * asynchronously. Some callbacks are skipped when data is missing, while others always fire with
 * default values. Camera helpers measure the visible radius, fly to a point and keep a minimum
 * zoom.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import android.animation.Animator
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model.ServiceData
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.turf.TurfMeasurement

/**
 * The private keys are read only by queryParkingPredictions, from the prediction feature and from
 * its nested prediction object.
 */
private const val PROPERTY_COLOR = "color"
private const val PROPERTY_PREDICTION_ID = "id"
private const val PROPERTY_PREDICTION = "prediction"
private const val PROPERTY_LAST_UPDATED = "lastUpdated"
private const val PROPERTY_SCHEDULE = "schedule"
const val COLOR = "color"
const val POLYGON_ID = "polygonId"
const val IS_BILLABLE = "isbillable"
const val NAME = "name"
const val OFF_STREET_ID = "OffStreetParkId"
const val HAS_PARKING_PASSES = "hasparkingpasses"
const val DEFAULT_LONGITUDE_CONSTANT = -8.1425
const val DEFAULT_LATITUDE_CONSTANT = 39.676944
const val DEFAULT_ZOOM_CONSTANT = 6.0
const val MY_LOCATION_ZOOM_CONSTANT = 18.0
const val SERVICE_OFFERS = "offers"
const val SERVICE_NAME = "name"
const val SERVICE_LOCATION_ID = "locationId"
const val SERVICE_LINK_LOCATION_ID = "linkLocationId"
const val SERVICE_TYPE_ID = "serviceTypeId"
const val SERVICE_PUBLISHER_ID = "publisherId"
const val ELECTRIC_STATION_AVAILABILITY = "availability"
const val COOLTRA_DEFAULT_ZOOM = 15.0
const val SELECTED_FEATURE_ZOOM = 18.0
const val DEFAULT_MAX_ZOOM_IN = 24.0
/**
 * Point.fromLngLat takes longitude first, so the longitude constant goes first.
 */
val portugalCoordinates: Point = Point.fromLngLat(DEFAULT_LONGITUDE_CONSTANT, DEFAULT_LATITUDE_CONSTANT)

/**
 * Only the topmost feature under the click is examined, and onPointSelected fires only when its
 * geometry is a Point. A click whose top hit is a polygon or line is ignored, even if a point lies
 * beneath it.
 */
fun MapboxMap.addPointClickListener(
    consumeClick: Boolean = true,
    onPointSelected: (QueriedFeature) -> Unit
) {
    this.addOnMapClickListener { point ->
        this.pixelForCoordinate(point).let { pixel ->
            this.queryRenderedFeatures(
                RenderedQueryGeometry(pixel),
                RenderedQueryOptions(null, null)
            ) { result ->
                val selected = result.value?.firstOrNull()
                val feature = selected?.queriedFeature?.feature?.geometry()
                if (feature != null && feature is Point) {
                    onPointSelected(selected.queriedFeature)
                }
            }
        }

        // This value is returned at once, before the query callback runs, so consumeClick alone
        // decides whether the click is consumed, whether or not a point was hit.
        return@addOnMapClickListener consumeClick
    }
}

// Events
fun MapboxMap.addOnMapClick(onClick: (Point) -> Unit) {
    this.addOnMapClickListener { point ->
        onClick(point)
        // Always consumes the click.
        true
    }
}

/**
 * onComplete receives null when the query result carries no value; otherwise it gets the features
 * found under the pixel, in the order the query returns them.
 */
fun MapboxMap.queryFeature(coordinates: Point, onComplete: (List<QueriedFeature>?) -> Unit) {
    this.pixelForCoordinate(coordinates).let { pixel ->
        this.queryRenderedFeatures(
            RenderedQueryGeometry(pixel),
            RenderedQueryOptions(null, null)
        ) { result ->
            onComplete(
                result.value?.map { it.queriedFeature }
            )
        }
    }
}

fun MapboxMap.queryServiceData(
    point: Point,
    locations: List<LocationModel>,
    onRetrieved: (serviceData: ServiceData) -> Unit
) {
    // onRetrieved fires only when the feature taken from the "MultiServicesSourceId" source has a
    // name, a location id and a service type id.
    this.queryFeature(point) { features ->
        val serviceQueriedFeature = features.getFeatureBySourceId("MultiServicesSourceId")
        val serviceFeature = serviceQueriedFeature?.feature

        val serviceName = serviceFeature?.getName()
        val locationId = serviceFeature?.getLocationId()
        val serviceTypeId = serviceFeature?.getServiceTypeId()

        if (serviceName != null && locationId != null && serviceTypeId != null) {
            // service is null when no DigitalServiceType has this id, and resourceId is null when
            // no location matches, but the callback still fires.
            val service = DigitalServiceType.entries.firstOrNull { it.id == serviceTypeId }
            val resourceId = locations.firstOrNull { it.locationId == locationId }?.serviceResourceId

            // The service feature's geometry must be a Point, or this cast throws inside the query
            // callback.
            onRetrieved(ServiceData(serviceName, resourceId, locationId, service, serviceFeature?.geometry() as Point))
        }
    }
}

fun MapboxMap.queryColoredZoneFeature(
    point: Point? = null,
    onComplete: (
        color: String?,
        name: String,
        isBillable: Boolean,
        polygonId: String,
        hasParkingPasses: Boolean
    ) -> Unit
) {
    // Whichever feature first has a color property is used. onComplete always fires: with no such
    // feature, color is null, the name and polygonId are "", and both flags are false.
    this.queryFeature(point ?: this.cameraState.center) { result ->
        val colorFeature = result?.firstOrNull { it.getProperty(COLOR) != null }

        val color = colorFeature.getStringProperty(COLOR)
        val zoneName = colorFeature.getStringProperty(NAME) ?: ""
        val isBillable = colorFeature.getBooleanProperty(IS_BILLABLE) ?: false
        val polygonId = colorFeature.getStringProperty(POLYGON_ID) ?: ""
        val hasParkingPasses = colorFeature.getBooleanProperty(HAS_PARKING_PASSES) ?: false

        onComplete(color, zoneName, isBillable, polygonId, hasParkingPasses)
    }
}

fun MapboxMap.queryOffStreetParkId(
    onResult: (offStreetParkId: String?) -> Unit
) {
    // Unlike the other queries, this one always samples the camera center and takes no point
    // argument.
    val point = this.cameraState.center
    this.queryFeature(point) { result ->
        val offStreetFeature = result?.firstOrNull { it.getProperty(OFF_STREET_ID) != null }

        // offStreetId stays null when no feature at the center carries the OffStreetParkId
        // property.
        val offStreetId = offStreetFeature.getProperty(OFF_STREET_ID)?.asString

        onResult(offStreetId)
    }
}

fun MapboxMap.queryScooter(
    point: Point,
    onRetrieved: (scooterFeature: Feature) -> Unit
) {
    this.queryFeature(point) {
        // Picks the first feature whose service type id equals the COOLTRA id. When none matches,
        // onRetrieved is never called.
        val scooterFeature = it?.firstOrNull { queriedFeature ->
            val feature = queriedFeature.feature
            val serviceTypeId = feature.getServiceTypeId()
            serviceTypeId == DigitalServiceType.COOLTRA.id
        }

        val feature = scooterFeature?.feature
        if (feature != null) {
            onRetrieved(feature)
        }
    }
}

fun MapboxMap.queryElectricStation(
    point: Point,
    onRetrieved: (electricStationFeature: Feature) -> Unit
) {
    this.queryFeature(point) {
        // Same matching as queryScooter but against the ELECTRIC id, and it is likewise skipped
        // silently when nothing matches.
        val electricStationFeature = it?.firstOrNull { queriedFeature ->
            val feature = queriedFeature.feature
            val serviceTypeId = feature.getServiceTypeId()
            serviceTypeId == DigitalServiceType.ELECTRIC.id
        }

        val feature = electricStationFeature?.feature
        if (feature != null) {
            onRetrieved(feature)
        }
    }
}

fun MapboxMap.queryParkingPredictions(
    point: Point? = null,
    onComplete: (PredictionModel?) -> Unit
) {
    // The prediction needs both the feature's id and its nested prediction object. The billable
    // flag comes from a second query.
    this.queryFeature(point ?: this.cameraState.center) { result ->
        val predictionFeature = result
            ?.getFeatureBySourceId("MultiServicesParkingPredictionsSourceId")

        val predictionId = predictionFeature?.getProperty(PROPERTY_PREDICTION_ID)?.asString
        val prediction = predictionFeature?.getProperty(PROPERTY_PREDICTION)?.asJsonObject

        // Only return data if it has an ID and a prediction, otherwise return null
        if (predictionId != null && prediction != null) {
            // The billable flag comes from a second query at the same point. onRetrieved fires
            // only once that nested query returns.
            this.queryColoredZoneFeature(point) { _, _, isBillable, _, _ ->
                val lastUpdated = prediction.get(PROPERTY_LAST_UPDATED).asLong
                // The prediction object must contain lastUpdated and schedule. A missing key gives
                // null from get, and the conversion then throws.
                val schedule = prediction.get(PROPERTY_SCHEDULE).asString

                // If the zone is billable use its prediction color, otherwise NONE
                val color = if (isBillable) {
                    // The color key is read only for billable zones. For example, a zone that is
                    // not billable yields "NONE" even when the prediction holds a color.
                    prediction.get(PROPERTY_COLOR).asString
                } else {
                    "NONE"
                }

                onComplete(
                    PredictionModel(
                        id = predictionId,
                        lastUpdated = lastUpdated,
                        schedule = schedule,
                        color = color
                    )
                )
            }
        } else {
            onComplete(null)
        }
    }
}

// Extensions
fun QueriedFeature?.getProperty(value: String): JsonElement? {
    // Each step of the chain is null-tolerant, so a null feature, missing properties or an absent
    // key all yield null.
    return this?.feature?.properties()?.get(value)
}

fun QueriedFeature?.getStringProperty(value: String): String? {
    return this?.feature?.properties()?.get(value)?.asString
}

fun QueriedFeature?.getBooleanProperty(value: String): Boolean? {
    // asBoolean is Gson's conversion of the stored element, so the stored value must be
    // representable as a boolean.
    return this?.feature?.properties()?.get(value)?.asBoolean
}

fun MapboxMap?.radiusForVisibleProjection(zoom: Double? = null, coordinates: Point? = null): Double? {
    // Returns null when the map itself is null. A missing zoom or center falls back to the current
    // camera state.
    return this?.let {
        val options = CameraOptions.Builder()
            .zoom(zoom ?: it.cameraState.zoom)
            .center(coordinates ?: this.cameraState.center)
            .build()
        val bounds = this.coordinateBoundsForCamera(options)
        // Turf's default unit is kilometers. Half the corner-to-corner diagonal, times 1000, gives
        // meters. For example, a 3 km diagonal gives 1500.0.
        TurfMeasurement.distance(
            bounds.southwest,
            bounds.northeast
        ) / 2 * 1000 // Convert to Meters
    }
}

fun MapboxMap.centerOnCoordinates(
    zoom: Double? = null,
    coordinates: Point,
    onAnimationEnded: () -> Unit
) {
    // Zoom is set only when one is given, so a null zoom recenters the camera at its current zoom
    // level.
    this.flyTo(
        CameraOptions.Builder()
            .center(coordinates)
            .also { cameraOptions ->
                zoom?.let { cameraOptions.zoom(it) }
            }
            .build(),
        animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // onAnimationEnded is wired only to the end event. The start, cancel and repeat hooks
            // do nothing.
            override fun onAnimationEnd(animation: Animator) = onAnimationEnded()
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }
    )
}

fun MapboxMap.getMyLocationZoom(myLocationZoom: Double): Double {
    // Effectively max(current zoom, myLocationZoom), so the camera never zooms out. For example, a
    // current zoom of 19 stays at 19, while 12 becomes the requested level.
    return if (this.cameraState.zoom >= myLocationZoom) {
        this.cameraState.zoom
    } else {
        myLocationZoom
    }
}

fun MapboxMap.getSelectedFeatureZoom(): Double {
    // Same rule with the fixed SELECTED_FEATURE_ZOOM of 18. For example, a current zoom of 10
    // returns 18.0, while 20 returns 20.
    return if (this.cameraState.zoom >= SELECTED_FEATURE_ZOOM) {
        this.cameraState.zoom
    } else {
        SELECTED_FEATURE_ZOOM
    }
}
