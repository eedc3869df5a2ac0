/*
 * Shows a Mapbox map in a Compose Box and puts one overlay on top of it, chosen by the runtime
 * type of the map context configuration. When the map's style loads, the setup lambda first
 * removes listeners left by an earlier load. It can then turn on the device location puck, and it
 * adds parking prediction and service feature sources to the style. Last, it publishes the MapView
 * to local state and to MapState. The overlays get that MapView and a flag that the setup lambda
 * sets to true, and the composition body sets it back to false at its end. The last reported
 * device position travels with search bar clicks and drives a one-time camera centering when asked
 * for.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.addParkingPredictionsSource
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getMyLocationZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.setServiceFeaturesList
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingHelperMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.TrafficCameraMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.TrafficCameraMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence.ConvergenceMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence.ConvergenceMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.cooltra.CooltraMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.cooltra.CooltraMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric.ElectricMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric.ElectricMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.ParkingMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.ParkingMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.TollCalculatorResultMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.TollCalculatorResultMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.select.TollCalculatorSelectMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.select.TollCalculatorSelectMapContext
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.ServiceFeatureMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.ServiceFeatureMapConfigurationModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.getCooltraScooters
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.getElectric
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.getParking
import com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature.getTrafficCameras
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnScaleListener
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

/**
 * The token is written to MapboxOptions.accessToken on every composition, before the map is
 * composed. myLocationConfiguration decides both whether the location puck is shown and whether
 * centering can happen, and onSelected gets the overlay's string together with the last known
 * device position.
 */
@Composable
public fun CustomMapLayout(
    modifier: Modifier = Modifier,
    mapState: MapState,
    events: MapEvents? = null,
    locations: List<LocationModel>,
    mapContextConfiguration: MapContextConfiguration,
    mapStyleConfiguration: MapStyleConfiguration,
    token: String,
    contextModifier: Modifier = Modifier,
    secondaryModifier: Modifier = Modifier,
    myLocationConfiguration: MyLocationConfiguration? = null,
    onSelected: ((String, Point?) -> Unit)? = null
) {
    val context = LocalContext.current
    // A theme change recomposes with the other style URL, which the map receives as styleUrl.
    val mapboxStyle = if (TalreZoTheme.isSystemInDarkTheme()) {
        mapStyleConfiguration.darkTheme
    } else {
        mapStyleConfiguration.lightTheme
    }
    // Stays null until the first indicator position update, so before then onSelected gets a null
    // point and no centering runs.
    val myLocationViewport = remember { mutableStateOf<Point?>(null) }
    // Set to true only by the style-load lambda and reset to false at the end of the composition
    // body, so overlays that read it see true just after a load.
    val isMapLoading = remember { mutableStateOf(false) }
    // Kept in state so the overlays, which take it as a nullable view, recompose once the map is
    // ready.
    val mapViewState = remember { mutableStateOf<MapView?>(null) }
    // The position listener of the last style load, removed when a later one adds its own.
    val positionListener = remember { mutableStateOf<OnIndicatorPositionChangedListener?>(null) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        MapboxOptions.accessToken = token

        // Only the count is used as the map key, so a new list with the same number of locations
        // gives the same key value.
        val locationsSize = locations.size

        // The lambda captures locations and the configurations, so it is rebuilt when any of these
        // keys change; otherwise a later style load would add sources from stale data.
        val mapReady = remember(
            context,
            mapContextConfiguration,
            locations,
            mapState,
            myLocationConfiguration
        ) {
            { mapView: MapView, style: Style ->
                with(mapView.mapboxMap) {
                    // These are shared instances from getInstance(), so removing them first means
                    // a second style load on the same map does not leave earlier registrations of
                    // the same listeners attached. The earlier position listener goes as well.
                    removeOnMoveListener(OnMoveListenerImpl.getInstance())
                    removeOnScaleListener(OnScaleListenerImpl.getInstance())
                    removeOnMapClickListener(OnMapClickListenerImpl.getInstance())
                }
                positionListener.value?.let { mapView.location.removeOnIndicatorPositionChangedListener(it) }

                myLocationConfiguration?.also { config ->
                    with(mapView.location) {
                        // Runs on every style load while a configuration is present, setting the
                        // provider and puck again each time.
                        setLocationProvider(DefaultLocationProvider(context))
                        enabled = true
                        locationPuck = LocationPuck2D(
                            bearingImage = ImageHolder.from(R.drawable.ic_my_location_pin)
                        )
                        // The listener is stored so the next style load can remove it. Each update
                        // writes the point into state, which recomposes the centering block below,
                        // and also forwards the point to the configuration's callback.
                        positionListener.value = OnIndicatorPositionChangedListener { currentLocationPoint ->
                            myLocationViewport.value = currentLocationPoint
                            config.onCoordinatesUpdated.invoke(currentLocationPoint)
                        }.also { addOnIndicatorPositionChangedListener(it) }
                    }
                }

                // Sources are added to this style instance, so a fresh style load, for example
                // after a theme change, adds them again.
                style.tryAddParkingPredictionSource(mapContextConfiguration)
                style.tryAddServiceFeaturesSource(
                    contextConfiguration = mapContextConfiguration,
                    featureConfiguration = ServiceFeatureMapConfiguration.getFeatures(),
                    locations = locations,
                    context = context
                )
                // The view is published only after the sources exist, and the flag is raised in
                // the same step so the overlays see the view and the flag together.
                mapViewState.value = mapView
                isMapLoading.value = true
                mapState.mapView = mapView
            }
        }

        // The lambda reads myLocationViewport when it is called, not when it is created, so it
        // always sends the latest position even though it is only rebuilt when onSelected changes.
        val pointChanged = remember(onSelected) {
            {
                packageTrackingUrl: String ->
                    onSelected?.invoke(
                        packageTrackingUrl,
                        myLocationViewport.value
                    )
                // onSelected?.invoke yields Unit?, so this explicit Unit keeps the lambda typed as
                // returning Unit, which the overlays expect.
                Unit
            }
        }

        // mapReady is handed over as the setup callback, and it is the only place that fills
        // mapViewState and raises the flag.
        Map(
            state = mapState,
            key = locationsSize,
            styleUrl = mapboxStyle,
            events = events,
            onMapViewSetup = mapReady
        )
        // Exactly one overlay is composed for a known configuration type, and any other type shows
        // the bare map. Only the Convergence, Parking and Electric overlays get the search-click
        // callback. Electric's nullable string is turned into an empty string before it is passed
        // on.
        when (mapContextConfiguration) {
            is ConvergenceMapContextConfiguration -> ConvergenceMapContext(
                configuration = mapContextConfiguration,
                mapState = mapState,
                mapView = mapViewState.value,
                searchBarModifier = contextModifier,
                sideButtonsModifier = secondaryModifier,
                onSearchBarClicked = pointChanged,
                configureListeners = isMapLoading.value
            )
            is ParkingMapContextConfiguration -> ParkingMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                locations = locations,
                searchBarModifier = contextModifier,
                sideButtonsModifier = secondaryModifier,
                onSearchBarClicked = pointChanged,
                listenersEnabled = isMapLoading.value
            )
            is ElectricMapContextConfiguration -> ElectricMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                searchBarModifier = contextModifier,
                sideButtonsModifier = secondaryModifier,
                onSearchBarClicked = { pointChanged(it.orEmpty()) },
                listenToMapEvents = isMapLoading.value
            )
            is TrafficCameraMapContextConfiguration -> TrafficCameraMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                locations = locations,
                mapListenersEnabled = isMapLoading.value
            )
            is CooltraMapContextConfiguration -> CooltraMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                sideButtonsModifier = secondaryModifier,
                configureListeners = isMapLoading.value
            )
            is TollCalculatorResultMapConfiguration -> TollCalculatorResultMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                configureListeners = isMapLoading.value
            )
            is TollCalculatorSelectMapConfiguration -> TollCalculatorSelectMapContext(
                configuration = mapContextConfiguration,
                view = mapViewState.value,
                mapState = mapState,
                sideButtonsModifier = secondaryModifier,
                configureListeners = isMapLoading.value
            )
            else -> {}
        }

        // Centering needs all four conditions at once: a configuration, a known position, the
        // centerOnMyLocation flag and a map that has been set.
        val myLocationViewportPoint = myLocationViewport.value
        myLocationConfiguration?.also { myLocationConfiguration ->
            if (myLocationViewportPoint != null) {
                if (myLocationConfiguration.centerOnMyLocation.value) {
                    mapViewState.value?.mapboxMap?.also { map ->
                        val zoomLevel = map.getMyLocationZoom(myLocationConfiguration.zoom)

                        // The zoom is worked out again when the animation ends, so MapState gets
                        // the zoom level from that moment along with the point that was centered
                        // on.
                        val onCenter = remember(
                            mapState,
                            myLocationViewportPoint,
                            map,
                            myLocationConfiguration
                        ) {
                            {
                                mapState.setCoordinatesAndZoom(
                                    myLocationViewportPoint,
                                    map.getMyLocationZoom(myLocationConfiguration.zoom)
                                )
                            }
                        }

                        // onCenter runs when the animation ends, writing the coordinates and zoom
                        // into MapState.
                        map.centerOnCoordinates(
                            zoom = zoomLevel,
                            coordinates = myLocationViewportPoint,
                            onAnimationEnded = onCenter
                        )

                        // Clearing the flag makes centering happen once per request. If a caller
                        // sets it to true, the next composition with a known point animates the
                        // camera once. Later position updates recompose this block but find the
                        // flag false and do not move the camera.
                        myLocationConfiguration.centerOnMyLocation.value = false
                    }
                }
            }
        }
        // Runs at the end of every composition, so the true value set by a style load lasts only
        // for the next composition.
        isMapLoading.value = false
    }
}

/**
 * Adds a source only for a ParkingHelperMapConfiguration. A null anywhere in the predictions
 * chain, or an empty feature list, skips it without adding anything.
 */
private fun Style.tryAddParkingPredictionSource(contextConfiguration: MapContextConfiguration) {
    if (contextConfiguration is ParkingHelperMapConfiguration) {
        contextConfiguration.predictionsConfiguration
            ?.onStreetPredictions
            ?.features
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                addParkingPredictionsSource(it)
            }
    }
}

private fun Style.tryAddServiceFeaturesSource(
    contextConfiguration: MapContextConfiguration,
    featureConfiguration: ServiceFeatureMapConfigurationModel,
    locations: List<LocationModel>,
    context: Context,
) {
    // An empty list adds no source at all, not even an empty one.
    if (locations.isNotEmpty()) {
        // Locations without a feature are dropped, so three locations with one null feature give
        // two features.
        val features = locations.mapNotNull {
            it.feature
        }
        // Each known context narrows the feature configuration to its own subset. Convergence,
        // toll and any other types fall through and use the full configuration.
        val serviceFeatureConfiguration = when (contextConfiguration) {
            is ParkingMapContextConfiguration -> featureConfiguration.getParking()
            is ElectricMapContextConfiguration -> featureConfiguration.getElectric()
            is TrafficCameraMapContextConfiguration -> featureConfiguration.getTrafficCameras()
            is CooltraMapContextConfiguration -> featureConfiguration.getCooltraScooters()
            else -> featureConfiguration
        }

        // The context is passed along with the features and the chosen configuration, and this
        // call runs only when at least one location was given.
        setServiceFeaturesList(
            context = context,
            features = features,
            serviceFeatureMapConfigurationModel = serviceFeatureConfiguration
        )
    }
}
