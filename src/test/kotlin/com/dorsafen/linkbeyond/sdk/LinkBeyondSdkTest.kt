package com.dorsafen.linkbeyond.sdk

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPolygon
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBNearMeShape
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkBeyondSdkTest {
    @Before
    fun signIn() {
        // Requests that earlier tests left unread are dropped.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        LinkBeyondSDK.setUserId("user-1")
        LinkBeyondSDK.setLabelLanguage("pt")
    }

    /** The SDK's managers live as long as the process, so one server and one initialization serve every test. */
    private companion object {
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                start()
                FakeAndroidKeyStore.install()
                LinkBeyondSdkInitializer().create(RuntimeEnvironment.getApplication())
                LinkBeyondSDK.initialize(url("/").toString(), "app-1", "1.0", "10", "1.0.0", "api-key", "merchant-1", "label-1", false)
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.shutdown()
    }

    /** A closed ring around Lisbon, in the nesting the API's GeoJSON uses. */
    private val fence = "[[[[-9.2,38.6],[-9.2,38.8],[-9.0,38.8],[-9.0,38.6],[-9.2,38.6]]]]"

    @Test
    fun findsWhatIsNearALocation() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"returnApp":"OK","errorCode":"NO_ERROR","extendedFence":{"type":"Polygon","coordinates":$fence},
                "refreshPeriod":60,"locationOverflow":false,"object":[{"source":"STATIC","shape":"PIN_STATIC",
                "coordinates":{"type":"Point","coordinates":[[[[-9.14,38.72]]]]},
                "offer":[{"offerId":"offer-1","publisher":"pub-1","locationId":"loc-1"}]}]}"""
            )
        )

        val nearMe = LBDiscoveryManager.nearMe(LBGeoCoordinate(38.72, -9.14), 1.0, LBDistanceUnit.UNIT_KILOMETERS, false)

        assertTrue(nearMe.extendedFence is LBGeoPolygon)
        val found = nearMe.nearMeObjectList.single()
        assertEquals(LBNearMeShape.PIN_STATIC, found.shape)
        assertEquals("pub-1", found.nearMeOfferList?.single()?.publisherId)
        val request = server.takeRequest()
        assertEquals("/backend/nearme", request.path)
        assertEquals("user-1", request.getHeader("user"))
        assertEquals("merchant-1", request.getHeader("Merchant"))
        val sentFence = JsonParser.parseString(request.body.readUtf8()).asJsonObject["fence"].asJsonObject
        assertEquals("Polygon", sentFence["type"].asString)
        assertEquals(5, sentFence["coordinates"].asJsonArray[0].asJsonArray[0].asJsonArray.size())
    }

    @Test
    fun getsThePinCardOfALocation() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"returnApp":"OK","errorCode":"NO_ERROR","distance":120.5,"card":[]}"""))

        val pinCard = LBDiscoveryManager.getPinCard("pub 1", "loc-1")

        assertEquals(120.5, pinCard.distance, 0.0)
        assertEquals("/backend/pincard?publisher=pub%201&locationId=loc-1", server.takeRequest().path)
    }

    @Test
    fun aDiscoveryErrorAnswerIsANetworkError() {
        server.enqueue(MockResponse().setBody("""{"returnApp":"ERROR_APP_ID","errorCode":"NO_ERROR","distance":0}"""))

        assertThrows(NetworkException::class.java) { runBlocking { LBDiscoveryManager.getPinCard("pub-1", "loc-1") } }
    }

    @Test
    fun activatesAServiceAndChangesItsStatus() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"errorCode":"NO_ERROR","chargeOptionsAttachment":"options-1"}"""))
        server.enqueue(MockResponse().setBody("""{"errorCode":"NO_ERROR"}"""))

        val activated = LBProvisionManager.activateService(
            offerId = "offer-1",
            serviceInfo = LBServiceInfo(group = "CHARGE", operatorId = "op-1"),
            locationId = "loc-1"
        )
        LBProvisionManager.updateServiceStatus("step-1", LBActivityStepStatus.TERMINATED)

        assertEquals("options-1", activated.chargeOptionsAttachment)
        val activate = server.takeRequest()
        assertEquals("/backend/activateservice", activate.path)
        val body = JsonParser.parseString(activate.body.readUtf8()).asJsonObject
        assertEquals("offer-1", body["offerId"].asString)
        assertEquals("op-1", body["serviceInfo"].asJsonObject["operatorId"].asString)
        assertEquals("pt", body["userAccessRequest"].asJsonObject["lang"].asString)
        val update = server.takeRequest()
        assertEquals("/backend/updateservicestatus", update.path)
        val status = JsonParser.parseString(update.body.readUtf8()).asJsonObject
        assertEquals("step-1", status["activityStepId"].asString)
        assertEquals("TERMINATED", status["changeRequestStatus"].asString)
    }

    @Test
    fun aProvisionErrorAnswerIsANetworkErrorWithTheServerMessage() {
        server.enqueue(MockResponse().setBody("""{"errorCode":"ERROR_VERSION","errorMessage":"update the app"}"""))

        val error = assertThrows(NetworkException::class.java) {
            runBlocking { LBProvisionManager.updateServiceStatus("step-1", LBActivityStepStatus.TERMINATED) }
        }
        assertEquals("update the app", error.errorMessage)
    }

    @Test
    fun withoutAUserNoProvisionRequestIsSent() {
        LinkBeyondSDK.clearUserAndSession()

        assertThrows(Exception::class.java) {
            runBlocking { LBProvisionManager.updateServiceStatus("step-1", LBActivityStepStatus.TERMINATED) }
        }
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
