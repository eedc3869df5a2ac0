/*
 * Runs the versioning SDK against a local MockWebServer. Each test points the SDK at the server's
 * versioning path, queues canned responses and checks how checkVersionStatus maps them. Each check
 * is expected to use one queued response, so each test queues as many responses as it makes
 * checks.
 */
package com.dorsafen.commons.versioning

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.ServiceMaintenanceException
import com.dorsafen.commons.versioning.application.IVersioningApi
import com.dorsafen.commons.versioning.application.config.VersioningSdk
import com.dorsafen.commons.versioning.domain.model.VersionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersioningTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // A fresh server and SDK set-up come before every test. With SSL off, the configuration
        // provider should never be called, and it throws if it is.
        VersioningSdk.initialize(
            url = server.url("/versioning/").toString(),
            sslRequired = false,
            sslConfigurationProvider = { error("no SSL here") },
            interceptors = null
        )
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Blocks on the first emission of the status flow, so a failure surfaces as an exception
     * thrown from check.
     */
    private fun check(releaseId: String) = runBlocking {
        IVersioningApi.getInstance().checkVersionStatus("app-1", releaseId).first()
    }

    @Test
    fun comparesTheReleaseWithTheLatestOne() {
        server.enqueue(MockResponse().setBody("""{"latestReleaseId":"2.1.0"}"""))
        server.enqueue(MockResponse().setBody("""{"latestReleaseId":"2.1.0"}"""))

        // With the same latest release, 2.0.0 is reported as out of date and 2.1.0 as up to date.
        assertEquals(VersionStatus(isUpToDate = false, latestVersion = "2.1.0"), check("2.0.0"))
        assertEquals(VersionStatus(isUpToDate = true, latestVersion = "2.1.0"), check("2.1.0"))
        // takeRequest returns the oldest recorded request, the 2.0.0 check. This pins how the app
        // id, the platform and the release form the path.
        assertEquals(
            "/versioning/apps/app-1/os-versions/ANDROID/release-versions/2.0.0",
            server.takeRequest().path
        )
    }

    @Test
    fun mapsErrorAnswers() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"errorCode":"VER01","message":"unknown app"}"""))
        // A 500 with an error body becomes a NetworkException carrying the status code and the
        // body's errorCode and message.
        val error = assertThrows(NetworkException::class.java) { check("2.0.0") }
        assertEquals(500, error.code)
        assertEquals("VER01", error.errorCode)
        assertEquals("unknown app", error.errorMessage)

        // A 418 with no body is mapped to ServiceMaintenanceException instead.
        server.enqueue(MockResponse().setResponseCode(418))
        assertThrows(ServiceMaintenanceException::class.java) { check("2.0.0") }
    }
}
