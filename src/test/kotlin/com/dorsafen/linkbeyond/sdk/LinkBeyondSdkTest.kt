/*
 * Runs the LinkBeyond SDK inside Robolectric against a MockWebServer. On first use, the
 * companion's lazy server installs the fake key store and leaves a version-2 database on disk. It
 * then creates the SDK and initializes it to point at the server. Each test queues a JSON answer
 * and checks how a manager turns it into a NetworkException, reads through the database, or
 * confirms that nothing is sent without a user.
 */
package com.dorsafen.linkbeyond.sdk

import android.database.sqlite.SQLiteDatabase
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBEntityManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkBeyondSdkTest {
    /**
     * Touching server here also runs the lazy setup before the first test's first call;
     * takeRequest with a zero timeout returns null as soon as the queue is empty.
     */
    @Before
    fun signIn() {
        // Requests that earlier tests left unread are dropped.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        // Restored before every test because withoutAUserNoProvisionRequestIsSent clears the user
        // and session.
        LinkBeyondSDK.setUserId("user-1")
        LinkBeyondSDK.setLabelLanguage("pt")
    }

    /** The SDK's managers live as long as the process, so one server and one initialization serve every test. */
    private companion object {
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                start()
                // Installed before the SDK starts, so anything created during initialization that
                // needs the key store finds it.
                FakeAndroidKeyStore.install()
                // The device holds the SDK's database as an earlier version of the app left it (version 2).
                val oldDatabase = RuntimeEnvironment.getApplication().getDatabasePath("LinkBeyondDatabase")
                oldDatabase.parentFile?.mkdirs()
                // Only the SQLite user version is written and the file closed; the SDK's own
                // opening of the database is then exercised by
                // theDatabaseOfAnEarlierVersionOpensAfterTheUpdate.
                SQLiteDatabase.openOrCreateDatabase(oldDatabase, null).use { it.version = 2 }
                LinkBeyondSdkInitializer().create(RuntimeEnvironment.getApplication())
                // The base URL is the server root, so every SDK request lands on this server
                // whatever its path.
                LinkBeyondSDK.initialize(url("/").toString(), "app-1", "1.0", "10", "1.0.0", "api-key", "merchant-1", "label-1", false)
            }
        }

        /**
         * JvmStatic is needed because JUnit calls an AfterClass method as a static method of the
         * test class.
         */
        @JvmStatic
        @AfterClass
        fun stop() = server.shutdown()
    }

    @Test
    fun aDiscoveryErrorAnswerIsANetworkError() {
        // errorCode is NO_ERROR here, yet getPinCard is expected to throw, so the returnApp value
        // alone decides the failure.
        server.enqueue(MockResponse().setBody("""{"returnApp":"ERROR_APP_ID","errorCode":"NO_ERROR","distance":0}"""))

        assertThrows(NetworkException::class.java) { runBlocking { LBDiscoveryManager.getPinCard("pub-1", "loc-1") } }
    }

    @Test
    fun aProvisionErrorAnswerIsANetworkErrorWithTheServerMessage() {
        server.enqueue(MockResponse().setBody("""{"errorCode":"ERROR_VERSION","errorMessage":"update the app"}"""))

        val error = assertThrows(NetworkException::class.java) {
            runBlocking { LBProvisionManager.updateServiceStatus("step-1", LBActivityStepStatus.TERMINATED) }
        }
        // The exception's errorMessage comes from the body's errorMessage field.
        assertEquals("update the app", error.errorMessage)
    }

    @Test
    fun theDatabaseOfAnEarlierVersionOpensAfterTheUpdate() {
        // Nothing is stored, so null is expected; what matters is that the call returns instead of
        // throwing.
        assertNull(runBlocking { LBEntityManager.getMerchant("merchant-1") })
    }

    @Test
    fun withoutAUserNoProvisionRequestIsSent() {
        LinkBeyondSDK.clearUserAndSession()

        // Any exception type is accepted; the real check is the one after it.
        assertThrows(Exception::class.java) {
            runBlocking { LBProvisionManager.updateServiceStatus("step-1", LBActivityStepStatus.TERMINATED) }
        }
        // Waits up to 200 ms; null means the call failed before any request reached the server.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
