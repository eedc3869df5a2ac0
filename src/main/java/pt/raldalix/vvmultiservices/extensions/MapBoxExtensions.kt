/*
 * Extension helpers that query a Mapbox map for rendered features and turn the results into app
 * models. The two query functions ask the map for features at the viewport centre or inside a
 * screen box, and pass the results to a QueryFeaturesCallback. Result lists can then go through
 * toMarkers, mapPointFeatures or findLastPolygonFeature. These read GeoJSON properties by key and
 * fall back to defaults such as "-1", "", false, 0 or null when a key is missing.
 */
package pt.raldalix.vvmultiservices.extensions

import android.content.Context
import android.location.Location
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import config.MapBoxSettings
import parking.AddAssociatedUserPresenter
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingMarkerInfo
import mapping.ScheduleVehicleInspectionViewState

/**
 * Reads the polygon properties with a default for each missing key. The coordinates come from the
 * location argument, not from the feature geometry, and a null location gives 0.0, 0.0.
 */
fun Feature.toParkingPolygon(location: Location?): AddAssociatedUserPresenter {
    val id = if (hasProperty("polygonId")) getStringProperty("polygonId") else "-1"
    val name = if (hasProperty("name")) getStringProperty("name") else ""
    val hasParkingPasses = if (hasProperty("hasparkingpasses")) getBooleanProperty("hasparkingpasses") else false
    val isBillable = if (hasProperty("isbillable")) getBooleanProperty("isbillable") else false
    val coordinates = Coordinates(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    return AddAssociatedUserPresenter(id, name, hasParkingPasses, isBillable, coordinates )
}

/**
 * A null point gives null instead of a cluster.
 */
private fun Point?.toCluster() = this?.let {
    Marker.Cluster(
        latitude = it.latitude(),
        longitude = it.longitude()
    )
}

/**
 * Queries a single pixel at half the map size, so a 1080x1920 map is queried at (540.0, 960.0).
 * The null query options set no layer filter. The returned Cancelable can stop the query.
 */
fun MapboxMap.queryCenterFeatures(callback: QueryFeaturesCallback): Cancelable {
    return queryRenderedFeatures(
        RenderedQueryGeometry(
            ScreenCoordinate(
                getSize().width.toDouble() / 2,
                getSize().height.toDouble() / 2
            )
        ),
        RenderedQueryOptions(null, null),
        callback
    )
}

/**
 * The location gets an empty provider name, and only its latitude and longitude are set.
 */
fun CameraState.cameraCenterLocation() = Location("").apply {
    latitude = this@cameraCenterLocation.center.latitude()
    longitude = this@cameraCenterLocation.center.longitude()
}

/**
 * The two coordinates are opposite corners of the box, in screen pixels.
 */
fun MapboxMap.queryFeaturesInBox(x1:Double, y1:Double, x2: Double, y2:Double, callback: QueryFeaturesCallback): Cancelable {
    return queryRenderedFeatures(
        RenderedQueryGeometry(ScreenBox(
            ScreenCoordinate(x1, y1),
            ScreenCoordinate(x2,y2))),
        RenderedQueryOptions(null, null),
        callback
    )
}

/**
 * Returns null when the properties or the ServiceType key are missing.
 */
private fun findServiceType(feature: Feature): Int? {
    return feature.properties()
        ?.getAsJsonPrimitive("ServiceType")
        ?.asInt
}

/**
 * Uses 0 when no ServiceType is present.
 */
fun Feature.getServiceType(): Int {
    return findServiceType(this) ?: 0
}

fun Feature.getServiceTypes(): JsonArray? {
    return properties()?.getAsJsonArray("ServiceTypes")
}

/**
 * Gives false for a null object or a missing cluster key.
 */
private fun isCluster(obj: JsonObject?): Boolean {
    return obj?.get("cluster")?.asBoolean ?: false
}

/**
 * Both LocationId and ServiceType must be present.
 */
private fun isChargingMarker(obj: JsonObject?): Boolean {
    return obj?.has("LocationId") == true && obj.has("ServiceType")
}

/**
 * Gives false when the array is missing or empty.
 */
fun Feature.hasServiceTypes(): Boolean {
    return properties()?.getAsJsonArray("ServiceTypes")?.size()?.let { it > 0 } ?: false
}

/**
 * Searches from the end of the list, so the last matching entry wins. Entries with a null or empty
 * polygonId are skipped.
 */
fun List<QueriedFeature>.findLastPolygonFeature(): Feature? {
    return this.findLast {
        it.feature.hasProperty("polygonId") && !it.feature.getStringProperty("polygonId").isNullOrEmpty()
    }?.feature
}

/**
 * Reads the token from the settings and writes it into the default resource options for this
 * context.
 */
fun setMapBoxAccessToken(context: Context) {
    val accessToken = MapBoxSettings.Companion.getMapBoxAccessToken()
    ResourceOptionsManager.getDefault(
        context,
        accessToken
    ).update {
        accessToken(accessToken)
    }
}

/**
 * Keeps only Point features the callback accepts. Null properties are passed to it as an empty
 * JsonObject.
 */
fun <T> List<QueriedFeature>.mapPointFeatures(callback: ScheduleVehicleInspectionViewState<T>): List<T> {
    return this.filter {
        it.feature.geometry()?.type() == "Point" && callback.accepts(it.feature.properties() ?: JsonObject())
    }.map {
        callback.toItem(it.feature)
    }
}

/**
 * Keeps Point features that are either charging markers or clusters. Each entry of OffersV2
 * becomes an offer whose missing fields default to "", and a missing OffersV2 array gives an empty
 * list.
 */
fun List<QueriedFeature>.toMarkers(): List<Marker> {
    return this.filter { feature ->
        feature.feature.geometry()?.type() == "Point" && (isChargingMarker(feature.feature.properties()) || isCluster(feature.feature.properties()))
    }
        .map { queriedFeature ->
            val feature = queriedFeature.feature
            // The cluster is set only when the cluster flag is true, and a missing Name gives "".
            Marker(
                trackingName = feature.properties()?.get("Name")?.asString ?: "",
                locationId = feature.properties()?.get("LocationId")?.asInt,
                serviceType = findServiceType(feature),
                cluster = if (isCluster(feature.properties()!!)) (feature.geometry() as Point?).toCluster() else null,
                details = EChargingMarkerInfo(
                    coordinates = Coordinates(
                        latitude = (feature.geometry() as Point).latitude(),
                        longitude = (feature.geometry() as Point).longitude()
                    ),
                    offers = feature.properties()?.get("OffersV2")?.asJsonArray
                        ?.map {
                            EChargingMarker(
                                offerId = it.asJsonObject?.get("OfferId")?.asString ?: "",
                                locationId = it.asJsonObject?.get("LinkLocationId")?.asString ?: "",
                                offerPublisher = it.asJsonObject?.get("PublisherId")?.asString ?: ""
                            )
                        } ?: emptyList()
                )
            )
        }
}
