/*
 * Builds and updates Mapbox style content for service features: a clustered GeoJSON source, one
 * icon symbol layer per zoom range, a cluster circle layer and a cluster count layer, plus a
 * separate source and fill layer for parking predictions. setServiceFeaturesList is the entry
 * point. On its first call it registers icons, adds the source and then the layers, and later
 * calls only replace the source's features. Icon images are registered under each configuration's
 * getName for a zoom range passed through normalize, and the layers' icon-image expressions use
 * the same names, so registration and lookup must stay in step.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import android.content.Context
import android.graphics.Color
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.commons.core.presentation.getCompatDrawable
import com.dorsafen.commons.core.presentation.toScaledBitmap
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.IServiceFeatureConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.ServiceFeatureMapConfigurationModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.ranges.LongRange

const val MULTI_SERVICES_PARKING_PREDICTIONS_SOURCE_ID = "MultiServicesParkingPredictionsSourceId"
private const val MULTI_SERVICES_PARKING_PREDICTIONS_LAYER_ID = "MultiServicesParkingPredictionsLayerId"
const val MULTI_SERVICES_SOURCE_ID = "MultiServicesSourceId"

const val SERVICE_TYPE_EXPRESSION = "serviceTypeId"
private const val POINT_COUNT_EXPRESSION = "point_count"

private const val MULTI_SERVICES_CLUSTER_LAYER_ID = "MultiServicesClusterLayerId"
private const val MULTI_SERVICES_CLUSTER_COUNT_LAYER_ID = "MultiServicesClusterCountLayerId"
private const val MULTI_SERVICES_UN_CLUSTER_LAYER_ID = "MultiServicesUnClusterLayerId"

private const val MULTI_SERVICES_CLUSTER_RADIUS = 50L
private const val MULTI_SERVICES_CLUSTER_MAX_ZOOM = 14L

const val PROPERTY_AVAILABILITY = "availability"

const val PROPERTY_VALUE_UNKNOWN = "UNKNOWN"
const val PROPERTY_VALUE_AVAILABLE = "AVAILABLE"
const val PROPERTY_VALUE_PARTIALLY_AVAILABLE = "PARTIALLY_AVAILABLE"
const val PROPERTY_VALUE_CHARGING = "CHARGING"
const val PROPERTY_VALUE_PLANNED = "PLANNED"

const val PROPERTY_PREDICTION_COLOR = "predictionColor"

/**
 * Icon images are both registered and looked up under names passed through this, so both sides
 * must keep calling it.
 */
fun String.normalize() = this.toSnakeCase().removeDiacritics()

fun Style.setServiceFeaturesList(
    context: Context,
    features: List<Feature>,
    serviceFeatureMapConfigurationModel: ServiceFeatureMapConfigurationModel
) {
    // An existing source means icons and layers were already added, so only its features are
    // replaced; without it the full setup runs. A source under this id that is not a GeoJsonSource
    // makes the cast throw.
    when (val source = getSource(MULTI_SERVICES_SOURCE_ID)) {
        null -> setupServiceFeaturesList(context, features, serviceFeatureMapConfigurationModel)
        else -> {
            (source as GeoJsonSource).featureCollection(FeatureCollection.fromFeatures(features))
                ?: setupServiceFeaturesList(context, features, serviceFeatureMapConfigurationModel)
        }
    }
}

private fun Style.setupServiceFeaturesList(
    context: Context,
    features: List<Feature>,
    serviceFeatureMapConfigurationModel: ServiceFeatureMapConfigurationModel
) {
    // Icons come first and the source before the layers, since each layer names the source by id.
    // Layers added later draw above earlier ones, so cluster circles cover service icons and
    // counts sit on the circles.
    createServiceIcons(context, serviceFeatureMapConfigurationModel)

    addSource(createGeoJsonSource(features))

    addUnClusteredLayers(serviceFeatureMapConfigurationModel)
    addLayer(createClusteredLayer())
    addLayer(createClusterCountLayer())
}

private fun Style.createServiceIcons(
    context: Context,
    serviceFeatureMapConfigurationModel: ServiceFeatureMapConfigurationModel
) {
    // Registers every configuration's icon once per zoom range, so one configuration can show a
    // different image in each range.
    serviceFeatureMapConfigurationModel.zoomRanges.forEach { zoom ->
        createServiceIcons(context, serviceFeatureMapConfigurationModel.serviceFeatureConfiguration, zoom)
    }
}

private fun Style.createServiceIcons(
    context: Context,
    serviceFeatureConfiguration: List<IServiceFeatureConfiguration>,
    zoomRange: LongRange
) {
    serviceFeatureConfiguration.forEach {
        // A drawable that cannot be resolved makes !! throw a NullPointerException and aborts the
        // setup.
        addImage(it.getName(zoomRange).normalize(), context.getCompatDrawable(it.getDrawable(zoomRange))!!.toScaledBitmap(context.resources))
    }
}

private fun createGeoJsonSource(features: List<Feature>): GeoJsonSource {
    // Points within radius 50 of each other merge into clusters up to zoom 14; beyond that every
    // feature is drawn individually.
    return GeoJsonSource.Builder(MULTI_SERVICES_SOURCE_ID)
        .featureCollection(FeatureCollection.fromFeatures(features))
        .cluster(true)
        .clusterMaxZoom(MULTI_SERVICES_CLUSTER_MAX_ZOOM)
        .clusterRadius(MULTI_SERVICES_CLUSTER_RADIUS)
        .build()
}

private fun Style.addUnClusteredLayers(serviceFeatureMapConfigurationModel: ServiceFeatureMapConfigurationModel) {
    // Adds one symbol layer per zoom range, each shown only within its own range.
    serviceFeatureMapConfigurationModel.zoomRanges.forEach { zoom ->
        addLayer(
            createUnClusteredLayer(
                serviceFeatureConfiguration = serviceFeatureMapConfigurationModel.serviceFeatureConfiguration,
                zoomRange = zoom
            )
        )
    }
}

private fun createUnClusteredLayer(serviceFeatureConfiguration: List<IServiceFeatureConfiguration>, zoomRange: LongRange): Layer {
    // Builds the icon-image expression. Configurations without a matchExpression become id and
    // name pairs in a match on serviceTypeId. Those with one become condition and name pairs in a
    // switchCase that is tried first, with the match as its fallback. Example: A (id 1, no
    // condition) and B (id 2, condition C) give switchCase(C, nameB, match(get(serviceTypeId), 1,
    // nameA, nameA)).
    val complexConditions = mutableListOf<Expression>()
    val expressions = mutableListOf<Expression>()
    expressions.add(Expression.get(SERVICE_TYPE_EXPRESSION))

    serviceFeatureConfiguration.forEach {
        val matchExpression = it.matchExpression
        if (matchExpression != null) {
            complexConditions.add(matchExpression)
            complexConditions.add(Expression.literal(it.getName(zoomRange).normalize()))
        } else {
            expressions.add(Expression.literal(it.id))
            expressions.add(Expression.literal(it.getName(zoomRange).normalize()))
        }
    }

    // Fallback icon: the configuration with the lowest id
    val defaultConfiguration = serviceFeatureConfiguration.minByOrNull { it.id }!!
    // The default name goes last, as match requires; an empty configuration list already throws at
    // the !! above.
    expressions.add(Expression.literal(defaultConfiguration.getName(zoomRange).normalize()))

    // Zoom bounds in the id keep the layers distinct, so range 10..14 gives
    // ..._minZoom10_maxZoom14. The has filter drops cluster features, which carry point_count
    // rather than serviceTypeId.
    return SymbolLayer(
        MULTI_SERVICES_UN_CLUSTER_LAYER_ID + "_minZoom" + zoomRange.first + "_maxZoom" + zoomRange.last,
        MULTI_SERVICES_SOURCE_ID
    ).iconImage(
        if (complexConditions.isEmpty()) {
            Expression.match(*expressions.toTypedArray())
        } else {
            complexConditions.add(Expression.match(*expressions.toTypedArray()))
            Expression.switchCase(*complexConditions.toTypedArray())
        }
    ).filter(
        Expression.has(SERVICE_TYPE_EXPRESSION)
    ).minZoom(
        zoomRange.first
    ).maxZoom(
        zoomRange.last
    )
}

private fun createClusteredLayer(): Layer {
    // Only cluster features carry point_count, so the filter limits this grey, white-ringed circle
    // to clusters.
    return CircleLayer(MULTI_SERVICES_CLUSTER_LAYER_ID, MULTI_SERVICES_SOURCE_ID).circleColor(
        Expression.rgb(50.0, 50.0, 50.0)
    ).circleRadius(20.0).circleStrokeWidth(
        3.0
    ).circleStrokeColor(
        Expression.rgb(255.0, 255.0, 255.0)
    ).filter(
        Expression.gt(Expression.get(POINT_COUNT_EXPRESSION), Expression.literal(0L))
    )
}

private fun createClusterCountLayer(): Layer {
    // Draws each cluster's point_count as text. Ignoring placement and allowing overlap keeps the
    // counts from being hidden when they collide with other symbols.
    return SymbolLayer(MULTI_SERVICES_CLUSTER_COUNT_LAYER_ID, MULTI_SERVICES_SOURCE_ID)
        .textField(Expression.toString(Expression.get(POINT_COUNT_EXPRESSION)))
        .textSize(14.0)
        .textColor(Color.WHITE)
        .textIgnorePlacement(true)
        .textAllowOverlap(true)
}

fun Style.addParkingPredictionsSource(features: List<Feature>) {
    // An existing source with this id is removed first, after the fill layer that uses it, so new
    // ones can be added under the same ids.
    if (getSource(MULTI_SERVICES_PARKING_PREDICTIONS_SOURCE_ID) != null) {
        removeStyleLayer(MULTI_SERVICES_PARKING_PREDICTIONS_LAYER_ID)
        removeStyleSource(MULTI_SERVICES_PARKING_PREDICTIONS_SOURCE_ID)
    }

    addSource(
        GeoJsonSource.Builder(MULTI_SERVICES_PARKING_PREDICTIONS_SOURCE_ID)
            .featureCollection(FeatureCollection.fromFeatures(features)).build()
    )

    // Colour int 0 has zero alpha, so the fill is transparent when added.
    val fillLayer = FillLayer(
        MULTI_SERVICES_PARKING_PREDICTIONS_LAYER_ID,
        MULTI_SERVICES_PARKING_PREDICTIONS_SOURCE_ID
    ).fillColor(0)

    addLayer(fillLayer)
}
