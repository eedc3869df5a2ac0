/*
 * Exercises the geocode and parking tile query managers of MapSdkGraph end to end against a fresh
 * StubServer per test, reading their flows with runBlocking and first(). Two tests shape the
 * platform geocoder through Robolectric's shadow, and one rewrites the server's data before
 * querying.
 */
package com.dorsafen.talrezo.mapsdk

import android.location.Address
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.GeocodeType
import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowGeocoder
import stubserver.StubServer

/**
 * The map SDK's jobs that its callers start, from their managers down to the local server: reverse geocoding, the
 * address search's country and the parking tile query.
 */
@RunWith(RobolectricTestRunner::class)
class MapSdkTest {
    /**
     * Port 0 lets the system pick a free port; JUnit makes a new instance per test, so each test
     * gets its own server and graph.
     */
    private val server = StubServer.start(0)
    private val graph = MapSdkGraph(server)

    /**
     * Stops this test's server; the graph goes with the instance.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun `reverse geocoding without a platform geocoder gives HERE's nearest address`() = runBlocking {
        // Geocoder.isPresent() then returns false, so the answer has to come from the HERE
        // provider.
        ShadowGeocoder.setIsPresent(false)

        // first() takes one emission and throws if the flow ends empty, which is why the
        // no-address test uses firstOrNull.
        val address = graph.geocodeManager.reverseGeocodeAddressByCoordinates(38.7108, -9.1367).first()

        assertEquals("Rua Augusta", address.street)
        assertEquals("100", address.houseNumber)
        assertEquals("Baixa", address.district)
        assertEquals(GeocodeType.HOUSE_NUMBER, address.type)
        // The latitude comes from HERE's item, not the query: 38.7108 is asked, 38.7107 is
        // returned, compared exactly with delta 0.0.
        assertEquals(38.7107, address.latitude!!, 0.0)
    }

    @Test
    fun `reverse geocoding where HERE has no address gives none`() = runBlocking {
        ShadowGeocoder.setIsPresent(false)
        // HERE answers a point with no address near it with no items; here, the data without places.
        val data = JsonParser.parseString(File(StubServer.DEFAULT_DATA).readText()).asJsonObject.apply { add("places", JsonArray()) }
        // JsonObject.add replaces the existing places member; the copy is written under target/
        // and the server reloads from it, leaving the default data file as it was.
        server.reset(File("target/data-no-places.json").apply { writeText(data.toString()) }.toPath())

        // firstOrNull gives null when the flow completes without emitting, so no address shows up
        // as an empty flow, not as an error.
        assertEquals(null, graph.geocodeManager.reverseGeocodeAddressByCoordinates(38.7108, -9.1367).firstOrNull())
    }

    @Test
    fun `reverse geocoding takes the platform geocoder's first address where there is one`() = runBlocking {
        val address = Address(Locale("pt", "PT")).apply {
            countryName = "Portugal"
            thoroughfare = "Rua do Ouro"
            subThoroughfare = "12"
            locality = "Lisboa"
        }
        // The shadow returns this list from getFromLocation for the queried point.
        shadowOf(graph.geocoder).setFromLocation(listOf(address))

        val result = graph.geocodeManager.reverseGeocodeAddressByCoordinates(38.71, -9.137).first()

        assertEquals(listOf("Rua do Ouro", "12", "Lisboa"), listOf(result.street, result.houseNumber, result.district))
        // The Address sets no position, so the result carries the queried 38.71 and -9.137.
        assertEquals(listOf(38.71, -9.137), listOf(result.latitude, result.longitude))
    }

    @Test
    fun `address search keeps to Portugal unless another country is asked for`() = runBlocking {
        // Without countryCode the Madrid place is left out; with ESP the same query returns it.
        assertEquals(emptyList<String>(), graph.geocodeManager.searchAddress("plaza mayor").first().map { it.title })
        assertEquals(listOf("Plaza Mayor, Madrid, España"), graph.geocodeManager.searchAddress("plaza mayor", countryCode = "ESP").first().map { it.title })
    }

    @Test
    fun `the parking tile query gives the on-street zone that holds the point`() = runBlocking {
        val zones = graph.parkingTileQueryManager.getFeatures(latitude = 38.7372, longitude = -9.1440).first()

        assertEquals(listOf(ParkingTileQueryModel("102", "Avenidas Novas - Zona B", hasParkingPasses = true, isBillable = true)), zones)
        // A point outside every zone yields an empty list rather than an error.
        assertEquals(emptyList<ParkingTileQueryModel>(), graph.parkingTileQueryManager.getFeatures(38.70, -9.30).first())
    }

}
