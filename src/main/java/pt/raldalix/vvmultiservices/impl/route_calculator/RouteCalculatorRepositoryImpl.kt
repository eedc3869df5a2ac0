/*
 * Asks the route service for routes through a business's points and turns the response into
 * RouteCalculation objects. Each response route carries its GeoJSON as Base64 text. That text is
 * decoded to a UTF-8 string and kept as the route's geometry, and it is also parsed to pull out
 * toll data. Missing response fields are replaced by empty strings or zero, so every Route is
 * fully populated.
 */
package pt.raldalix.vvmultiservices.impl.route_calculator

import android.util.Base64
import hr.MultiServicesClient
import io.reactivex.Single
import mr.Coordinate
import mr.RouteRequest
import org.json.JSONArray
import org.json.JSONObject
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import wp.RouteCalculatorRepository
import xp.Route
import xp.RouteCalculation
import xp.RouteDetails
import xp.Toll

class RouteCalculatorRepositoryImpl(private val client: MultiServicesClient) :
    RouteCalculatorRepository {

    override fun getRoute(routeDetails: RouteDetails): Single<RouteCalculation> {

        // Each Coordinate is built longitude first, then latitude, and the business id is sent as
        // a Long.
        val routeResponseSingle = client.getRouteService()
            .getRoute(
                RouteRequest(
                    businessId = routeDetails.businessId.toLong(),
                    points = routeDetails.points.map { Coordinate(
                        it.longitude.toBigDecimal(),
                        it.latitude.toBigDecimal()
                    ) }
                ),
                routeOptions = client.getRouteOptions()
            )
            .handleVVErrorSingleWithDefault()

        return routeResponseSingle.map {
            val routes = mutableListOf<Route>()
            // A null routes list gives a RouteCalculation with an empty list rather than an error.
            it.routes?.forEach { routeResponseItem ->
                val decodedBytes = Base64.decode(routeResponseItem.routeGeoJSON, Base64.DEFAULT)
                val geojson = String(decodedBytes, Charsets.UTF_8)
                val routeCalculation = Route(
                    departure = routeResponseItem.departure ?: "",
                    destination = routeResponseItem.destination ?: "",
                    distance = routeResponseItem.distance ?: 0,
                    duration = routeResponseItem.duration ?: 0,
                    distanceText = routeResponseItem.distanceText ?: "",
                    geoJson = geojson,
                    vehicleCategory = routeResponseItem.vehicleCategory?.toLong() ?: 0,
                    tolls = geojson.extractTolls(),
                    vehicleCategoryDescription = routeResponseItem.vehicleCategoryDescription ?: ""
                )
                routes.add(routeCalculation)
            }
            RouteCalculation(
                routes = routes
            )
        }
    }

    /**
     * The text must be a JSON object with a "features" array, and each feature must have a
     * "properties" object; otherwise a JSONException is thrown. Features without toll data are
     * skipped rather than treated as errors.
     */
    private fun String.extractTolls(): List<Toll> {

        val tolls = mutableListOf<Toll>()

        val jsonObject = JSONObject(this)
        val features = jsonObject.getJSONArray("features")

        for (i in 0 until features.length()) {
            val feature = features.getJSONObject(i)
            val properties = feature.getJSONObject("properties")
            // A feature needs all six keys to become a Toll; for example, one that has five of
            // them but lacks "tollpartcolor" is skipped.
            if (!properties.has("TollCompanyId")) {
                // No tolls
                continue
            }
            if (!properties.has("TollCompanyName")) {
                // No tolls
                continue
            }
            if (!properties.has("TotalTollPrice")) {
                // No tolls
                continue
            }
            if (!properties.has("TotalTollPriceText")) {
                // No tolls
                continue
            }
            if (!properties.has("Highways")) {
                // No tolls
                continue
            }
            if (!properties.has("tollpartcolor")) {
                // No tolls
                continue
            }

            // getLong turns a numeric price into a whole number, so a TotalTollPrice of 2.35 is
            // stored as 2; the text form is kept separately in priceText.
            val toll = Toll(
                id = properties.getLong("TollCompanyId"),
                name = properties.getString("TollCompanyName"),
                price = properties.getLong("TotalTollPrice"),
                priceText = properties.getString("TotalTollPriceText"),
                highways = properties.getJSONArray("Highways").toStringList(),
                color = properties.getString("tollpartcolor")
            )

            tolls.add(toll)
        }

        // An immutable-typed copy is returned, so callers cannot add to the builder list.
        return tolls.toList()
    }

    /**
     * Values are read by index in order, and getString turns non-string elements such as numbers
     * into their text form.
     */
    private fun JSONArray.toStringList(): List<String> {
        val list = mutableListOf<String>()
        for (i in 0 until length()) {
            val value = getString(i)
            list.add(value)
        }
        return list
    }
}
