package com.dorsafen.talrezo.cooltrasdk

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.HistoryUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.HistoryViewModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapAction
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapDialogType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapViewModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingViewModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.CONFIRMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.DRIVING_LICENSE_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.FACE_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_DRIVING_LICENSE_BACK
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_FACE
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_ID_BACK
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_ID_FRONT
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SUCCESS
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.data
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.lastInStack
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.ScooterServiceReviewViewModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.state.ScooterServiceReviewUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughViewModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.echargingsdk.ServerGraph
import com.dorsafen.talrezo.echargingsdk.awaitState
import com.dorsafen.talrezo.echargingsdk.firstPage
import com.dorsafen.talrezo.echargingsdk.whileMainLooperTurns
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getOffers
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CooltraJobsTest {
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
    fun findsTheNearbyScootersAndOpensOne() {
        val map = openMap()

        map.tryRequestNearbyScooters(BAIXA, 500.0, false, 0)
        val locations = map.mapUiState.awaitState { it.data.cooltraMapData.locations.isNotEmpty() }.data.cooltraMapData.locations
        assertEquals(listOf("SC-LX-0001", "SC-LX-0002"), locations.map { it.feature!!.getOffers().single().linkLocationId })
        val scooter = locations.first().feature!!
        map.loadScooters(scooter.getOffers(), scooter.getCoordinates()!!, false, 0)

        val shown = map.mapUiState.awaitState { it.data.cooltraMapData.scooters != null }.data.cooltraMapData.scooters!!.single()
        assertEquals("Scooter 0001", shown.licensePlate)
        assertEquals(82, shown.batteryPercentage)
        assertEquals(41, shown.range)
        assertEquals("0,29", shown.price)
        assertEquals("RIDE", shown.service?.group)
    }

    @Test
    fun startsARentalOfTheChosenScooter() {
        val map = startRental()

        val riding = map.mapUiState.value.data
        assertEquals("Scooter 0001", riding.cooltraMapUiData.activeScooterInfo?.licensePlate)
        assertEquals(false, riding.cooltraMapUiData.isLoadingActivateScooter)
        assertEquals(listOf("SC-LX-0002"), riding.cooltraMapData.locations.map { it.feature!!.getOffers().single().linkLocationId })
    }

    @Test
    fun endsTheRentalAndLeadsToItsReview() {
        val map = startRental()
        val activity = map.mapUiState.value.data.cooltraMapUiData.activeScooterInfo!!.activityStepId

        map.showTerminateDialog()
        map.terminateScooter(false, MapDialogType.TERMINATE_TRIP)

        val ended = map.mapUiState.awaitState { it.data.cooltraMapData.isTerminated }.data
        assertEquals(null, ended.cooltraMapUiData.chronometer)
        assertEquals(activity, ended.cooltraMapUiData.activeScooterInfo?.activityStepId)
        val review = graph.viewModel<ScooterServiceReviewViewModel>("activityStepId" to activity)
        assertTrue(review.scooterServiceReviewUiState.awaitState { it !is ScooterServiceReviewUiState.Loading } is ScooterServiceReviewUiState.Data)
    }

    @Test
    fun onboardsWithDocumentsASelfieTheDirectDebitAndTheContractOnceAPhotoIsTaken() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val onboarding = graph.viewModel<OnboardingViewModel>()
        val ready = onboarding.onboardingUiState.awaitState { it is OnboardingUiState.Data }.data
        assertEquals(500200300L, ready.contract?.contractId)
        assertEquals("PM-0101", ready.paymentMethod?.reference)
        val documents = camera()
        val face = camera()
        val next = { photo: CameraPreviewState? ->
            val at = onboarding.onboardingUiState.value.lastInStack
            photo?.take()
            onboarding.handleNavigation(documents, face)
            onboarding.onboardingUiState.awaitState { it.lastInStack != at }.lastInStack
        }
        repeat(5) { next(null) }
        onboarding.handleNavigation(documents, face)
        assertEquals(SCAN_ID_FRONT, onboarding.onboardingUiState.value.lastInStack)

        val steps = listOf(documents, documents, null, documents, documents, null, face, null).map(next)

        assertEquals(
            listOf(SCAN_ID_BACK, DRIVING_LICENSE_INFORMATION, SCAN_DRIVING_LICENSE_FRONT, SCAN_DRIVING_LICENSE_BACK, FACE_INFORMATION, SCAN_FACE, CONFIRMATION, SUCCESS),
            steps
        )
        val services = whileMainLooperTurns { graph.injector.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first() }
        assertEquals(listOf("PRF-2001"), services.findProfilesAssociatedWith(DigitalServiceType.COOLTRA)?.availableProfiles?.map { it.profileId })
    }

    @Test
    fun reviewsAFinishedTrip() {
        loadDigitalServices()

        val review = graph.viewModel<ScooterServiceReviewViewModel>("activityStepId" to "AS-0901")

        val reviewed = review.scooterServiceReviewUiState.awaitState { it !is ScooterServiceReviewUiState.Loading }
        val trip = (reviewed as ScooterServiceReviewUiState.Data).transaction
        assertEquals("Scooter 0002", trip.licensePlate)
        assertEquals("00:18:00", trip.duration)
        assertEquals("5,22 €", trip.cost)
    }

    @Test
    fun listsTheTripHistory() {
        val history = graph.viewModel<HistoryViewModel>()

        val pages = (history.historyUiState.awaitState { it is HistoryUiState.Data } as HistoryUiState.Data).items
        val trip = pages.firstPage().single().item
        assertEquals("AS-0901", trip.id)
        assertEquals("Lisboa", trip.city)
        assertEquals("5,22 €", trip.cost)
    }

    /**
     * Opens the first scooter near the point and starts a trip on it, as the screen does once the upsell check lets
     * the trip go ahead; the map once the trip runs.
     */
    private fun startRental(): MapViewModel {
        val map = openMap()
        map.tryRequestNearbyScooters(BAIXA, 500.0, false, 0)
        val scooter = map.mapUiState.awaitState { it.data.cooltraMapData.locations.isNotEmpty() }.data.cooltraMapData.locations.first().feature!!
        map.loadScooters(scooter.getOffers(), scooter.getCoordinates()!!, false, 0)
        val shown = map.mapUiState.awaitState { it.data.cooltraMapData.scooters != null }.data.cooltraMapData.scooters!!.single()
        map.checkServiceStatus(shown, MapAction.START_TRIP_CLICK)
        map.activateScooter()
        map.mapUiState.awaitState { it.data.cooltraMapUiData.chronometer != null }
        return map
    }

    /**
     * A camera preview. There is no camera here: its controller is made without binding to the camera service, and
     * [take] puts a photo in the preview as taking a picture does.
     */
    private fun camera(): CameraPreviewState {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val controller = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, LifecycleCameraController::class.java)
        return CameraPreviewState(graph.context, controller as LifecycleCameraController, mutableStateOf(true), mutableStateOf<(ImageCaptureException) -> Unit>({}))
    }

    @Suppress("UNCHECKED_CAST")
    private fun CameraPreviewState.take() {
        val photo = CameraPreviewState::class.java.getDeclaredField("_capturedPhoto\$delegate").apply { isAccessible = true }
        (photo.get(this) as MutableState<Bitmap?>).value = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
    }

    /** The map screen once its map and the user's scooter profile are in. */
    private fun openMap(): MapViewModel {
        loadDigitalServices()
        val map = graph.viewModel<MapViewModel>()
        map.loadMap(false, 0)
        map.mapUiState.awaitState { !it.data.cooltraMapUiData.isLoadingMap }
        return map
    }

    /** The user's digital services, which the app has loaded by the time the scooters open. */
    private fun loadDigitalServices() =
        whileMainLooperTurns { graph.injector.get<GetDigitalServicesUseCase>().execute(CacheMode.REMOTE_SYNC_MODE).first() }

    private companion object {
        /** A point in Lisbon between the first two scooters of the data file. */
        val BAIXA: Point = Point.fromLngLat(-9.139, 38.7125)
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
    "com.dorsafen.talrezo.cooltrasdk.infrastructure.di.RepositoryModule",
    "com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraSdkModule",
    "com.dorsafen.talrezo.cooltrasdk.presentation.di.CooltraUiModule",
)
