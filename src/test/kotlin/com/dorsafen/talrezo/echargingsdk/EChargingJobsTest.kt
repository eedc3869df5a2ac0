package com.dorsafen.talrezo.echargingsdk

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECSocket
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type.ActivationViewContentType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.data
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.lastInStack
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.ActiveServiceInstructionViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.state.InstructionsStatusUIState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.ActiveServiceReviewViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.state.ActiveServiceReviewUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.ActiveServiceStatusViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.state.ActiveServiceStatusUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.StationInstructionsViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.StationInstructionsUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.StationSelectionViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.state.StationSelectionUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.HistoryViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.HistoryUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.MapViewModel
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.MapUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EChargingJobsTest {
    private val graph = ServerGraph(MODULES)

    @Before
    fun signIn() = graph.signIn()

    @After
    fun stop() = graph.stop()

    @Test
    fun walkthroughIsShownOnceThenSkipped() {
        val first = graph.viewModel<WalkthroughViewModel>()
        first.walkthroughUiState.awaitState { it is WalkthroughUiState.Data }
        first.setComplete()
        first.walkthroughUiState.awaitState { it is WalkthroughUiState.Complete }

        val again = graph.viewModel<WalkthroughViewModel>()

        assertTrue(again.walkthroughUiState.awaitState { it !is WalkthroughUiState.Initializing } is WalkthroughUiState.Complete)
    }

    @Test
    fun findsChargingStationsAndOpensOne() {
        val map = graph.viewModel<MapViewModel>()

        val loaded = map.mapUiState.awaitState { it.data.electricMapData.locations.isNotEmpty() }.data
        assertEquals(listOf("EV-LX-0001", "EV-LX-0002", "EV-LX-0003"), loaded.electricMapData.locations.map { it.locationId })
        map.loadChargingStation(loaded.electricMapData.locations.first().feature)
        val station = map.mapUiState.awaitState { it.data.electricMapData.station?.isLoading == false }.data.electricMapData.station!!

        assertEquals("Parque das Nacoes 1", station.headerUiData.name)
        assertEquals(ECChargingSpeed.CHARGE_FAST, station.headerUiData.chargeSpeed)
        assertTrue(station.headerUiData.isChargingEnabled)
        val outlets = station.bodyUiData.single().services!!
        assertEquals(listOf(ECSocket.IEC_62196_T2_COMBO, ECSocket.CHADEMO), outlets.map { it.socket })
        assertEquals(listOf("CCS-50", "CHADEMO-50"), outlets.map { it.info.code })
    }

    @Test
    fun favouritesAStationAndShowsOnlyTheFavourites() {
        val map = graph.viewModel<MapViewModel>()
        val loaded = map.mapUiState.awaitState { it.data.electricMapData.locations.isNotEmpty() }.data
        map.loadChargingStation(loaded.electricMapData.locations[1].feature)
        val station = map.mapUiState.awaitState { it.data.electricMapData.station?.isLoading == false }.data.electricMapData.station

        map.updateFavorite(station)
        map.mapUiState.awaitState { it.data.electricMapUiData.isFavoriteAdded == true }
        map.toggleFavorites()

        val filtered = map.mapUiState.awaitState { it.data.electricMapUiData.showOnlyFavorites }.data
        assertEquals(listOf("EV-LX-0002"), filtered.electricMapData.locations.map { it.locationId })
        assertEquals(listOf("EV-LX-0002"), filtered.electricMapData.favorites.map { it.locationId })
    }

    @Test
    fun choosesAConnectorOfTheOpenedStation() {
        openStation(0)

        val selection = graph.viewModel<StationSelectionViewModel>()

        val cards = (selection.stationSelectionUiState.awaitState { it is StationSelectionUiState.StationData } as StationSelectionUiState.StationData).station
        assertEquals(listOf("CARD-EV-LX-0001"), cards.map { it.id })
        assertEquals(listOf("CCS", "CHADEMO"), cards.single().services!!.map { it.info.group })
    }

    @Test
    fun startsChargingAtTheChosenConnector() {
        openStation(0)
        loadDigitalServices()

        val instructions = graph.viewModel<StationInstructionsViewModel>("pinCardId" to "CARD-EV-LX-0001", "offerId" to "OF-EV-LX-0001", "group" to "CCS")
        val ready = instructions.stationInstructionsUiState.awaitState { it is StationInstructionsUiState.Data } as StationInstructionsUiState.Data
        assertEquals("CCS-50", ready.service.info.code)
        instructions.startCharging()

        val started = instructions.stationInstructionsUiState.awaitState { it is StationInstructionsUiState.Complete }
        assertEquals("PRF-1001", (started as StationInstructionsUiState.Complete).profileId)
    }

    @Test
    fun followsAndStopsTheActiveCharge() {
        val activity = startCharging()

        val status = graph.viewModel<ActiveServiceStatusViewModel>(
            "terminateConfirmation" to "false", "activityStepId" to activity, "profileId" to "PRF-1001"
        )

        val following = status.activeServiceUiState.awaitState { it is ActiveServiceStatusUiState.Data } as ActiveServiceStatusUiState.Data
        assertEquals("Parque das Nacoes 1", following.service!!.shortName)
        assertEquals(TypeEnum.CHARGE_FAST, following.service!!.chargeSpeed)
        status.terminateService()
        assertEquals(ActiveServiceStatusUiState.TerminateComplete(activity), status.activeServiceUiState.awaitState { it is ActiveServiceStatusUiState.TerminateComplete })
    }

    @Test
    fun activeServiceInstructionsFollowTheEndOfTheCharge() {
        val activity = startCharging()
        val instructions = graph.viewModel<ActiveServiceInstructionViewModel>("activityStepId" to activity)
        val status = graph.viewModel<ActiveServiceStatusViewModel>(
            "terminateConfirmation" to "true", "activityStepId" to activity, "profileId" to "PRF-1001"
        )
        status.activeServiceUiState.awaitState { it is ActiveServiceStatusUiState.Data }

        status.terminateService()

        instructions.instructionsUIState.awaitState { it == InstructionsStatusUIState.CarDisconnect }
        assertEquals(InstructionsStatusUIState.Complete(activity), instructions.instructionsUIState.awaitState { it is InstructionsStatusUIState.Complete })
    }

    @Test
    fun reviewsAFinishedCharge() {
        loadDigitalServices()

        val review = graph.viewModel<ActiveServiceReviewViewModel>("activityStepId" to "AS-0900")

        val reviewed = review.activeServiceReviewUiState.awaitState { it !is ActiveServiceReviewUiState.Loading }
        val service = (reviewed as ActiveServiceReviewUiState.Data).service
        assertEquals("Parque das Nacoes 1", service.shortName)
        assertEquals("01:00:00", service.duration)
        assertEquals("25,0kWh", service.consumption)
    }

    @Test
    fun listsTheChargingHistory() {
        val history = graph.viewModel<HistoryViewModel>()

        val pages = (history.historyUiState.awaitState { it is HistoryUiState.Data } as HistoryUiState.Data).items
        val charge = pages.firstPage().single().item
        assertEquals("Charge Operator", charge.operator)
        assertEquals("01:00:00", charge.duration)
        assertEquals("8,75 €", charge.price.value)
    }

    @Test
    fun activatesECharging() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val activation = graph.viewModel<ActivationViewModel>()
        val offered = activation.activationUiState.awaitState { it is ActivationUiState.Data }.data
        assertEquals(500200300L, offered.contract?.contractId)
        assertEquals(listOf("Simple", "Two-period", "Three-period"), offered.energyTariffs.tariffTypes!!.map { it.description })

        activation.updateTariff(ServiceDetailsModel(cycleTypeCode = 1, tariffTypeCode = 2))
        assertEquals(ActivationViewContentType.CONFIRMATION, activation.activationUiState.value.lastInStack)
        val screens = activation.activationUiState.record()
        activation.activateDigitalService()

        awaitCondition { screens.any { it.lastInStack == ActivationViewContentType.SUCCESS } }
        assertEquals(listOf("PRF-2001"), electricProfiles())
    }

    @Test
    fun activationWithoutATariffSendsNothing() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val activation = graph.viewModel<ActivationViewModel>()
        activation.activationUiState.awaitState { it is ActivationUiState.Data }

        val screens = activation.activationUiState.record()
        activation.activateDigitalService()

        assertEquals(ActivationViewContentType.INTRODUCTION, screens.single().lastInStack)
        assertEquals(emptyList<String>(), electricProfiles())
    }

    /** The profiles that the server now lets charge. */
    private fun electricProfiles() = whileMainLooperTurns {
        graph.injector.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first()
            .filter { it.serviceTypeId == DigitalServiceType.ELECTRIC.id }.flatMap { it.availableProfiles.orEmpty() }.map { it.profileId }
    }

    /** Starts charging at the first outlet of the first station, as the instructions screen does; the activity's id. */
    private fun startCharging(): String {
        openStation(0)
        loadDigitalServices()
        val instructions = graph.viewModel<StationInstructionsViewModel>("pinCardId" to "CARD-EV-LX-0001", "offerId" to "OF-EV-LX-0001", "group" to "CCS")
        instructions.stationInstructionsUiState.awaitState { it is StationInstructionsUiState.Data }
        instructions.startCharging()
        return (instructions.stationInstructionsUiState.awaitState { it is StationInstructionsUiState.Complete } as StationInstructionsUiState.Complete).activityStepId
    }

    /** The user's digital services, which the app has loaded by the time a charge starts. */
    private fun loadDigitalServices() =
        whileMainLooperTurns { graph.injector.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first() }

    /** The map, with the station at [index] opened. */
    private fun openStation(index: Int): MapViewModel {
        val map = graph.viewModel<MapViewModel>()
        val loaded = map.mapUiState.awaitState { it.data.electricMapData.locations.isNotEmpty() }.data
        map.loadChargingStation(loaded.electricMapData.locations[index].feature)
        map.mapUiState.awaitState { it.data.electricMapData.station?.isLoading == false }
        return map
    }
}

private val MapUiState.data get() = this as MapUiState.Data

internal val MODULES = listOf(
    "com.dorsafen.talrezo.authenticationsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.coresdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.coresdk.infrastructure.di.DatabaseModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.DatabaseModule",
    "com.dorsafen.talrezo.linksdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.preferencessdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.preferencessdk.infrastructure.di.PreferencesDatabaseModule",
    "com.dorsafen.talrezo.notificationssdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.analyticssdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.analyticssdk.infrastructure.di.AnalyticsModule",
    "com.dorsafen.talrezo.mapsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.mapsdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.mapsdk.application.di.SetupModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.echargingsdk.infrastructure.di.InfrastructureModule",
    "com.dorsafen.talrezo.echargingsdk.presentation.di.EChargingUiModule",
)
