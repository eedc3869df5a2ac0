package com.dorsafen.talrezo.cooltrasdk

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase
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
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.echargingsdk.ServerGraph
import com.dorsafen.talrezo.echargingsdk.awaitState
import com.dorsafen.talrezo.echargingsdk.whileMainLooperTurns
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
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
}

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
