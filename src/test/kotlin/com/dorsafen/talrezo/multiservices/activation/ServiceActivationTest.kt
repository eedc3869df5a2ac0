package com.dorsafen.talrezo.multiservices.activation

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.CameraController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.echarging.skipToChargingMap
import com.dorsafen.talrezo.multiservices.echarging.startCharging
import com.dorsafen.talrezo.multiservices.landing.editQuickAccess
import com.dorsafen.talrezo.multiservices.landing.pressOpen
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.shows
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import com.dorsafen.talrezo.cooltrasdk.presentation.R as CooltraR
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR
import com.dorsafen.talrezo.parkingsdk.presentation.R as ParkingR

/**
 * A user without parking, e-charging or scooters activates each where the app offers it: the server answers that
 * the service is activated by its onboarding, the app opens the service's own activation, and the server then holds
 * the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServiceActivationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun parkingIsActivatedFromTheParkingMapAndTheMapOpens() = asTheUser {
        compose.tap("Estacionamento na via pública")
        compose.tap(string(ParkingR.string.button_skip))
        compose.waitFor(string(ParkingR.string.search_parking_label))
        // The map's side buttons, top to bottom: the parking helper's filters, then the vehicles.
        val buttons = compose.onAllNodes(hasClickAction())
        val side = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left > 500f && it.value.boundsInRoot.top > 200f }
        buttons[side.sortedBy { it.value.boundsInRoot.top }[1].index].performClick()
        compose.tap(string(ParkingR.string.button_continue))
        // The contract and the payment method are the user's only ones; a phone number too short, then his.
        phone("96111")
        compose.waitFor(string(ParkingR.string.invalid_phone_error))
        phone("961112223")
        compose.tap(string(ParkingR.string.button_complete))
        compose.tap(string(ParkingR.string.button_start_using))
        compose.waitFor(string(ParkingR.string.search_parking_label))
        assertEquals("ACTIVE", ServerAccount.service(EMAIL, PASSWORD, PARKING)!!["status"].asString)
    }

    @Test
    fun eChargingIsActivatedWithTheChosenTariffAndTheUserCharges() = asTheUser {
        details("Carregamento elétrico")
        // The introduction gives the energy's price for the user's company account, from the Remote Config defaults.
        compose.waitFor(string(EChargingR.string.service_activation_introduction_guideline_one_title, 0.2))
        compose.tap(string(EChargingR.string.button_continue))
        // Continue with no tariff chosen keeps the tariffs; then the tariff (the weekly ones subtitled as such).
        compose.tap(string(EChargingR.string.button_continue))
        compose.waitFor(string(EChargingR.string.service_activation_tariff_weekly_option_description))
        compose.tap("Bi-horário diário")
        compose.tap(string(EChargingR.string.button_continue))
        // The review shows the contract's holder, the payment method and the phone number.
        compose.waitFor("PT50000201239876543210154")
        compose.waitFor(string(EChargingR.string.service_activation_phone_number_label))
        compose.tap(string(EChargingR.string.service_activation_conclude_label))
        compose.waitUntil(15_000) { ServerAccount.service(EMAIL, PASSWORD, E_CHARGING)?.get("status")?.asString == "ACTIVE" }
        assertEquals(2, ServerAccount.service(EMAIL, PASSWORD, E_CHARGING)!!["roamingDetails"].asJsonObject["electricRules"].asJsonObject["tariffTypeCode"].asInt)
        // The success screen's close, its top bar's only button, leads back to the details; the details opened again offer Open.
        compose.waitFor(string(EChargingR.string.service_activation_success_header))
        val close = compose.onAllNodes(hasClickAction())
        close[close.fetchSemanticsNodes().indices.minBy { close.fetchSemanticsNodes()[it].boundsInRoot.top }].performClick()
        compose.waitFor("Ative o carregamento elétrico")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.settle()
        compose.tap("Carregamento elétrico")
        compose.pressOpen()
        compose.startCharging(compose.skipToChargingMap(scenario))
        compose.waitFor(string(EChargingR.string.button_terminate))
    }

    /** The user has asked for scooters on one of his vehicles' modalities, so the scooters now need their onboarding. */
    @Test
    @Config(shadows = [ShutterCamera::class], instrumentedPackages = ["androidx.camera.view"])
    fun scootersAreOnboardedWithDocumentsASelfieAndTheTerms() = asTheUser(before = { ServerAccount.addAdditive(EMAIL, PASSWORD, "IAI-4401002"); cameras() }) {
        details(string(R.string.quick_access_cooltra_label))
        compose.tap(string(CooltraR.string.onboarding_screen_bottom_continue_button))
        // The insurance guidelines read first to fourth, top to bottom.
        val guidelines = listOf(
            CooltraR.string.onboarding_screen_insurance_first_guideline, CooltraR.string.onboarding_screen_insurance_second_guideline,
            CooltraR.string.onboarding_screen_insurance_third_guideline, CooltraR.string.onboarding_screen_insurance_fourth_guideline
        ).map { compose.onNodeWithText(string(it)).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(guidelines.sorted(), guidelines)
        repeat(3) { compose.tap(string(CooltraR.string.onboarding_screen_bottom_continue_button)) }
        compose.tap(string(CooltraR.string.onboarding_screen_camera_permission_grant_button))
        // The system asks for the camera, and the user allows it.
        compose.waitUntil(15_000) { var asked = false; scenario.onActivity { asked = shadowOf(it).lastRequestedPermission != null }; asked }
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        // The identity card's front, taken again once, and back; the driving licence's front and back; the selfie.
        photo()
        compose.tap(string(CooltraR.string.onboarding_screen_bottom_back_button))
        repeat(2) { photo(); compose.tap(string(CooltraR.string.onboarding_screen_bottom_submit_photo_button)) }
        repeat(2) {
            compose.tap(string(CooltraR.string.onboarding_screen_bottom_take_photo_button))
            repeat(2 - it) { photo(); compose.tap(string(CooltraR.string.onboarding_screen_bottom_submit_photo_button)) }
        }
        // The review links to the scooters' terms, which open on their own screen; back returns to the review.
        val link = string(CooltraR.string.onboarding_screen_confirmation_terms_and_conditions_link_one)
        compose.waitFor(link)
        repeat(2) { compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeUp() } }
        compose.settle()
        val text = compose.onAllNodesWithText(link, substring = true)[0]
        val layout = mutableListOf<TextLayoutResult>().also { text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        text.performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(link) + 2).center) }
        compose.waitFor(string(R.string.cooltra_terms_and_conditions_title))
        // The terms' top bar arrow, their only button.
        val back = compose.onAllNodes(hasClickAction())
        back[back.fetchSemanticsNodes().indices.minBy { back.fetchSemanticsNodes()[it].boundsInRoot.top }].performClick()
        repeat(20) { if (compose.shows(string(R.string.cooltra_terms_and_conditions_title))) compose.settle(1) }
        compose.tap(string(CooltraR.string.onboarding_screen_bottom_finish_button))
        compose.waitFor(string(CooltraR.string.onboarding_screen_success_header))
        val scooters = ServerAccount.service(EMAIL, PASSWORD, SCOOTERS)!!
        assertEquals("ACTIVE", scooters["status"].asString)
        assertEquals(5, scooters["documents"].asJsonArray.size())
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun asTheUser(before: () -> Unit = {}, job: () -> Unit) {
        before()
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            scenario = it
            compose.signIn(EMAIL, PASSWORD)
            job()
        }
    }

    /** The service's details from the editor of the favourites, then Activate (at the end of the details). */
    private fun details(service: String) {
        compose.editQuickAccess()
        compose.tap(service)
        compose.waitFor("Ativar")
        compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        compose.settle()
        compose.onAllNodes(hasText("Ativar") and hasClickAction())[0].performClick()
        compose.settle()
    }

    private fun phone(number: String) {
        val field = compose.onNode(hasSetTextAction() and hasText(string(ParkingR.string.phone_label)))
        field.performTextReplacement(number)
        field.performImeAction()
        compose.settle()
    }

    /** The shutter, the round button below the camera's preview. */
    private fun photo() {
        val buttons = compose.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        buttons[nodes.indices.maxBy { nodes[it].boundsInRoot.bottom }].performClick()
        compose.waitFor(string(CooltraR.string.onboarding_screen_bottom_submit_photo_button))
    }

    /** The device's cameras as Android reports them: one on the back and one on the front. */
    private fun cameras() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(CameraManager::class.java)
        listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            // Its output sizes by the HAL's formats: JPEG (BLOB), the preview's (implementation defined), YUV.
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(640, 480)).addOutputSize(0x22, Size(640, 480)).addOutputSize(0x23, Size(640, 480)).build())
            shadowOf(manager).addCamera(id.toString(), camera)
        }
    }

    companion object {
        private const val EMAIL = "joao.pereira@example.com"
        private const val PASSWORD = "Porto#2024"
        private const val PARKING = 381
        private const val E_CHARGING = 476
        private const val SCOOTERS = 595

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/**
 * The camera's shot. Robolectric's camera2 shadows open the camera but run no capture request, so the shutter gets
 * its picture from here: a JPEG frame, handed to the caller as CameraX hands a captured image.
 */
@Implements(CameraController::class)
class ShutterCamera {

    @Implementation
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 90
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        val shot = object : ImageProxy {
            override fun close() = Unit
            override fun getCropRect() = Rect(0, 0, 640, 480)
            override fun setCropRect(rect: Rect?) = Unit
            override fun getFormat() = ImageFormat.JPEG
            override fun getHeight() = 480
            override fun getWidth() = 640
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            override fun getImageInfo() = info
            override fun getImage(): Image? = null
        }
        executor.execute { callback.onCaptureSuccess(shot) }
    }
}
