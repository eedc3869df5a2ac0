package com.dorsafen.talrezo.multiservices

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.linkbeyond.sdk.FakeAndroidKeyStore
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * What a device does before MainActivity shows, under Robolectric: the app's servers answer on this
 * machine (the base URLs point at the local stand-in server), the key store exists as a device has
 * it, and the manifest's providers start Firebase and App Startup's initializers.
 */
object AppStart {

    /** One server per test class loader, started before the app reads its base URLs. */
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty(AppBuildConfigModule.SERVER_URL_PROPERTY, it.url())
            // The authentication server under another name of this machine, a host of its own.
            val loopback = InetAddress.getLoopbackAddress().hostAddress
            System.setProperty(AppBuildConfigModule.AUTHENTICATION_URL_PROPERTY, "http://$loopback:${it.port()}/")
        }
    }

    /** Each test class starts from the data file: what an earlier class changed on the server is gone. */
    fun prepare() {
        server.reset()
        FakeAndroidKeyStore.install()
    }

    /** The server from the data file, changed by [change] (another state of the same data), kept as target/data-[name].json. */
    fun reset(name: String, change: (JsonObject) -> Unit) {
        val data = JsonParser.parseString(File(StubServer.DEFAULT_DATA).readText()).asJsonObject.also(change)
        server.reset(File("target/data-$name.json").apply { writeText(data.toString()) }.toPath())
    }

    /** The providers that a device creates before the app runs: Firebase's, then App Startup's. */
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        }
        // App Startup and WorkManager keep what they made for the process: each test's application runs the initializers anew.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    /** Saves what the screen shows (each window drawn where it stands, dialogs over the activity) as a PNG. */
    fun screenshot(compose: ComposeTestRule, file: File) {
        compose.waitForIdle()
        val windows = WindowManagerGlobal.getInstance().let { manager -> manager.viewRootNames.map(manager::getRootView) }
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val position = IntArray(2)
        windows.forEach { view ->
            view.getLocationOnScreen(position)
            canvas.save()
            canvas.translate(position[0].toFloat(), position[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun string(id: Int, vararg args: Any): String =
        ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

}
