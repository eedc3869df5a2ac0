/*
 * Checks the remote-config resources SDK under Robolectric. After set-up, values come from the
 * bundled defaults XML, unknown keys read as empty, and dump writes entries as XML while leaving
 * out the keys it is told to ignore.
 */
package com.dorsafen.commons.resources

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.talrezo.multiservices.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun readsTheBundledDefaultsUntilAFetchBringsOthers() = runBlocking {
        // The FirebaseApp is set up first, with only an application id and a project id.
        FirebaseApp.initializeApp(
            RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build()
        )
        ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
        val resources = IFirebaseResourcesApi.getInstance()

        // fetchAndActivate is expected to emit false. The values asserted below must then still be
        // the bundled defaults.
        assertFalse(resources.fetchAndActivate().first())
        assertTrue(resources.getBoolean("proximity_validation"))
        assertEquals(500L, resources.getLong("zone_covered_in_meters"))
        assertEquals("multiservices", resources.getString("authentication_client_id"))
        // An unknown key reads as an empty string rather than throwing.
        assertEquals("", resources.getString("not_a_key"))
        // dump writes each entry as an entry element holding a key and a value.
        assertTrue(
            resources.dump(ignoreKeys = listOf("cache"))
                .contains("<entry><key>proximity_radius</key><value>1000</value></entry>")
        )
        // With cache in ignoreKeys, no entry for that key appears in the dump.
        assertFalse(resources.dump(ignoreKeys = listOf("cache")).contains("<key>cache</key>"))
    }
}
