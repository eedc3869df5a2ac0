/*
 * Combines the service types, the map features and optional service alerts into a loaded map
 * state, after copying any alerts onto the given collector.
 */
package pt.raldalix.vvmultiservices.ui.map

import com.mapbox.geojson.Feature
import fi.r_2
import g10.ServiceType
import n80.MapState
import qb0.ServiceAlerts
import u60.AlertsCollector

internal object MapFragmentPresenterOnMapReady1 : r_2<List<ServiceType>, List<Feature>, ServiceAlerts?, AlertsCollector, MapState.Loaded> {
    override fun k(serviceTypes: List<ServiceType>, mapboxFeatureList: List<Feature>, serviceAlerts: ServiceAlerts?, alerts: AlertsCollector): MapState.Loaded {
        // When serviceAlerts is null, the collector keeps the alerts it already held. Otherwise
        // both its primary and secondary alerts are overwritten.
        serviceAlerts?.let { alerts.primaryAlerts = it.primaryAlerts }
        serviceAlerts?.let { alerts.secondaryAlerts = it.secondaryAlerts }
        return MapState.Loaded(mapboxFeatureList, serviceTypes, alerts)
    }
}
