package com.dorsafen.talrezo.multiservices

import android.content.Context
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dorsafen.linkbeyond.sdk.FakeAndroidKeyStore
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * What a device does before MainActivity shows, under Robolectric: the app's servers answer on this
 * machine (the base URLs point at the local stand-in server), the key store and Firebase exist as
 * the device and the merged manifest give them, and App Startup runs the manifest's initializers.
 */
object AppStart {

    /** One server per test class loader, started before the app reads its base URLs. */
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty(AppBuildConfigModule.SERVER_URL_PROPERTY, it.url()) }
    }

    fun prepare() {
        server
        FakeAndroidKeyStore.install()
    }

    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        firebase(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    /** Firebase as FirebaseInitProvider sets it up from the app's google-services values. */
    private fun firebase(context: Context) {
        if (FirebaseApp.getApps(context).isNotEmpty()) return
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar", REGISTRAR)
                putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", REGISTRAR)
            }
        })
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:123:android:abc").setProjectId("multiservices")
                .setApiKey("AIzaSyA-key-for-tests-only-000000000000").setGcmSenderId("123").build()
        )
    }

    /** Saves what the screen shows (every window, dialogs included) as a PNG. */
    fun screenshot(compose: ComposeTestRule, file: File) {
        compose.waitForIdle()
        val bitmap = InstrumentationRegistry.getInstrumentation().uiAutomation.takeScreenshot()
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun string(id: Int, vararg args: Any): String =
        ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private const val REGISTRAR = "com.google.firebase.components.ComponentRegistrar"
}
