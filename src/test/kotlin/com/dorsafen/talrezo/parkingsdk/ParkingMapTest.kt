package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.parkingsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.location.usecase.IsLocationEnabledUseCase
import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeatureDetailUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeaturesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetFeedbackDelayUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetZoneCoveredInMetersUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTransactionChangeCountUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetAvailableProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingMapAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.mapper.ConfigurationTypeMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.ParkingMapViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.AddressUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.PredictionUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingMapScreenUiState
import android.location.Address
import android.os.Looper
import com.dorsafen.talrezo.mapsdk.infrastructure.parkinghelper.mapper.PredictionsMapper
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.mapbox.geojson.Point
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingMapTest {
    private val graph = ParkingGraph().apply { signIn() }

    @After
    fun close() = graph.close()

    private fun map(): ParkingMapViewModel {
        val io = graph.io
        val transactions = graph.transactionRepository
        val vehicles = graph.vehiclesRepository
        val helper = graph.parkingHelperRepository
        val services = graph.servicesCatalogRepository
        return ParkingMapViewModel(
            SavedStateHandle(), graph.dateTimeFormatter, GetMapDataUseCase(graph.mapRepository),
            GetDigitalServicesUseCase(services, io), GetAvailableProfilesUseCase(services, io),
            GetAddressFromCoordinatesUseCase(graph.geocodeRepository, io), GetParkingTransactionUseCase(transactions, io),
            GetTransactionChangeCountUseCase(transactions, io), GetCachedTransactionUseCase(transactions, io),
            GetVehiclesUseCase(vehicles, io), GetVehicleByIdUseCase(vehicles, io),
            GetOnStreetParkByIdUseCase(graph.streetParkingRepository, io), GetMapboxFeaturesUseCase(graph.mapRepository, io),
            GetMapboxFeatureDetailUseCase(graph.mapRepository), GetServiceTypeInformationUseCase(graph.lookupCatalogRepository),
            GetParkingPredictionsUseCase(helper, io), GetParkingPredictionFilterUseCase(helper, io),
            GetParkingHelperEligibilityUseCase(io, helper), GetZoneCoveredInMetersUseCase(helper), GetFeedbackDelayUseCase(helper),
            ClearParkingPredictionFilterUseCase(io, helper), IsLocationEnabledUseCase(io, graph.androidLocationRepository),
            AddressUiMapper(graph.context), ConfigurationTypeMapper(graph.context), ErrorUiMapper(graph.context),
            PredictionUiMapper(graph.dateTimeFormatter), ParkingMapAnalyticsEventMapper(graph.context), graph.analyticsManager
        )
    }

    private fun ParkingMapScreenUiState.data() = this as ParkingMapScreenUiState.Data

    @Test
    fun showsTheZonesParksAndTheDetailsOfAZoneAndAPark() {
        val viewModel = map()
        val loaded = viewModel.parkingMapUiState.await {
            it.data().data.vehicles.isNotEmpty() && it.data().mapData.locations.isNotEmpty()
        }.data()
        assertEquals("AA-00-AA", loaded.data.selectedVehicle?.licensePlate)
        assertTrue(loaded.mapData.locations.map { it.locationId }.containsAll(listOf("LOC-0001", "LOC-0002")))

        // A zone on the map: its tariffs, passes and the address under the pin (from the platform's geocoder).
        shadowOf(graph.geocoder).setFromLocation(listOf(Address(Locale("pt", "PT")).apply {
            thoroughfare = "Rua Augusta"; subThoroughfare = "100"; locality = "Lisboa"; countryName = "Portugal"
        }))
        viewModel.openOnStreetParkConfiguration(101, 16.0, Point.fromLngLat(-9.1366, 38.7107), "Baixa - Zone A")
        val zone = viewModel.parkingMapUiState.await { it.data().data.tariffs.isNotEmpty() && it.data().data.address != null }.data()
        assertEquals(listOf(900_000L, 1_800_000L, 3_600_000L, 7_200_000L), zone.data.tariffs.map { it.duration })
        assertEquals(listOf("Daily"), zone.data.passTypes.map { it.name })
        assertEquals(101L, zone.mapData.onStreetParkId)
        assertTrue(zone.data.address!!, zone.data.address!!.contains("Rua Augusta"))

        // A car park on the map: its details.
        viewModel.getFeatureDetail("LOC-0001")
        val park = viewModel.parkingMapUiState.await { it.data().mapData.detailModel != null }.data()
        assertEquals("Colombo P1", park.mapData.detailModel!!.name)
    }

    @Test
    fun showsThePredictionsAndAsksForFeedbackOnASessionStartedInAPredictedZone() {
        val viewModel = map()
        // The predictions of the hour's current interval (its length from the app's remote config defaults).
        val loaded = viewModel.parkingMapUiState.await {
            it.data().data.vehicles.isNotEmpty() && it.data().mapData.locations.isNotEmpty()
        }.data()
        val prediction = loaded.mapData.onStreetPredictions!!.first()
        viewModel.setCurrentPrediction(PredictionsMapper().mapToPredictionModel(prediction.feature))

        // A session started there: the feedback sheet opens after the delay of the parking-helper UI settings.
        val session = runBlocking {
            GetParkingHistoryUseCase(graph.historyRepository, graph.io).execute(type = TransactionType.SESSION).first().items.first()
        }
        viewModel.refreshTransactionsList(session, isCreateSession = true)
        eventually({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); viewModel.parkingMapUiState.value }) {
            it.data().uiState.openFeedbackBottomSheet
        }
    }
}
